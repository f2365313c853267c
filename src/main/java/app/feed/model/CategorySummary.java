/*
 * Carries a category's id, title and source id as three public mutable strings, with matching
 * accessors and no checks.
 */
package app.feed.model;

public final class CategorySummary {
	public String categoryId;
	public String categoryTitle;
	public String categorySourceId;

	/**
	 * Title comes before source id here. Swapping these two same-typed String arguments still
	 * compiles, so callers must keep this order.
	 */
	public CategorySummary( String categoryId, String categoryTitle, String categorySourceId ) {
		this.categoryId = categoryId;
		this.categoryTitle = categoryTitle;
		this.categorySourceId = categorySourceId;
	}

	public final String getCategoryId() {
		return this.categoryId;
	}

	public final String getCategorySourceId() {
		return this.categorySourceId;
	}

	public final String getCategoryTitle() {
		return this.categoryTitle;
	}

	public final void setCategoryId( String categoryId ) {
		this.categoryId = categoryId;
	}

	public final void setCategorySourceId( String categorySourceId ) {
		this.categorySourceId = categorySourceId;
	}

	public final void setCategoryTitle( String categoryTitle ) {
		this.categoryTitle = categoryTitle;
	}
}
