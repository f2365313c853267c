/*
 * Groups a title, main menu entries and source entries for one home item; the title defaults to
 * empty.
 */
package app.home.model

data class HomeItemModel(
    val title: String = "",
    val menuItems: List<MainMenuItemModel>,
    val sourceItems: List<SourceItemModel>
)
