/*
 * Adapts a feed MenuItem for the main menu, copying its fields once at construction and resolving
 * its raw link type id.
 */
package app.home.model

import app.feed.model.MenuItem
import app.common.LinkType

data class MainMenuItemModel
constructor(val mainMenuItem: MenuItem)  {
        val id: String = mainMenuItem.id
        val sortId: Int = mainMenuItem.sortId
        // An id missing from LinkType.byId falls back to Internal, so this is never null.
        val linkType = LinkType.byId[mainMenuItem.linkType] ?: LinkType.Internal
        val link: String = mainMenuItem.link
        val isVisible: Boolean = mainMenuItem.isVisible
}
