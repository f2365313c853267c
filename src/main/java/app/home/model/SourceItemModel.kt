/*
 * Adapts a feed Source for display; the title is copied from the source's name when the object is
 * constructed.
 */
package app.home.model

import app.feed.model.Source

data class SourceItemModel
constructor(val source: Source)  {
        // This is a body property, so data-class equals and hashCode ignore it.
        var title: String = ""
        val image: Int = -1

        init {
            title = source.name
        }
    }
