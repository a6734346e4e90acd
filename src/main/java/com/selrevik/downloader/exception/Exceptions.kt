/*
 * IOException kinds for a download failing to connect, getting no body, or a bad header.
 */
package com.selrevik.downloader.exception

import java.io.IOException

class ConnectFailureException(url: String, cause: Throwable) : IOException("can't connect to $url", cause)

class EmptyBodyException(message: String) : IOException(message)

class InvalidHeaderExeption(message: String) : IOException(message)
