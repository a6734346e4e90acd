/*
 * One block of a channel's recommend page. Which of title, cells or banners is filled depends on
 * type, and the others may be null.
 */
package com.selrevik.video.model

/** type: 1 big card, 2 three vertical covers, 3 two horizontal covers, 4 title, 5 banner. */
data class RecommendBlockItem(
    val type: Int = 0,
    val title: BlockTitle? = null,
    val cells: List<Cell>? = null,
    val banners: List<Banner>? = null,
) {
    data class BlockTitle(val title: String = "")

    /**
     * Holds its own display texts alongside the optional show it points to.
     */
    data class Cell(
        val img: String = "",
        val title: String = "",
        val intro: String = "",
        val bottomRightText: String = "",
        val show: ShowItem? = null,
    )

    data class Banner(val img: String = "", val show: ShowItem? = null)
}
