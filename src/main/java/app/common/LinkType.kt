package app.common

/**
 * What a menu item's link is, by the id a menu row stores: a screen of the app.
 */
enum class LinkType(val id: Int) {
    Internal(0);

    companion object {
        /**
         * A lookup with an id no constant has gives null.
         */
        val byId: Map<Int, LinkType> = values().associateBy { it.id }
    }
}
