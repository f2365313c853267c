/*
 * Names the app's section types, each constant carrying a fixed label string.
 */
package app.feed.type;

public enum SectionType {
	MENU( "Menu" ),
	SOURCE( "Source" ),
	LOCAL( "local" ),
	SPORTS( "sports" ),
	ENTERTAINMENT( "enter" ),
	LIFE_FASH( "life-fash" ),
	INTERNATIONAL( "inter" ),
	BUSINESS( "business" ),
	CRAZY( "crazy" ),
	TECHNOLOGY( "tech" ),
	HEALTH( "health" ),
	SCIENCE( "science" ),
	NATURE_ENVI( "nature-envi" ),
	DIVERSE( "diverse" ),
	POLITICS( "politics" ),
	UPDATE( "Update" ),
	;

	/**
	 * Labels differ in case and form from the constant names; for example, ENTERTAINMENT carries
	 * "enter". name() does not return the label.
	 */
	public final String label;

	private SectionType( String label ) {
		this.label = label;
	}
}
