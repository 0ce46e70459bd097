package unnamed;

/**
 * Each field holds the value of the same-named MenuIds field. All twenty names must exist in
 * MenuIds for this class to compile, and new values belong there.
 */
public final class LayoutIds2 {
	
	public static final int firstId = MenuIds.firstId;
	
	public static final int secondId = MenuIds.secondId;
	
	public static final int thirdId = MenuIds.thirdId;
	
	public static final int fourthId = MenuIds.fourthId;
	
	public static final int fifthId = MenuIds.fifthId;
	
	public static final int sixthId = MenuIds.sixthId;
	
	public static final int seventhId = MenuIds.seventhId;
	
	public static final int eighthId = MenuIds.eighthId;
	
	public static final int ninthId = MenuIds.ninthId;
	
	public static final int tenthId = MenuIds.tenthId;
	
	public static final int eleventhId = MenuIds.eleventhId;
	
	public static final int twelfthId = MenuIds.twelfthId;
	
	public static final int thirteenthId = MenuIds.thirteenthId;
	
	public static final int fourteenthId = MenuIds.fourteenthId;
	
	public static final int fifteenthId = MenuIds.fifteenthId;
	
	public static final int sixteenthId = MenuIds.sixteenthId;
	
	public static final int seventeenthId = MenuIds.seventeenthId;
	
	public static final int eighteenthId = MenuIds.eighteenthId;
	
	public static final int nineteenthId = MenuIds.nineteenthId;
	
	public static final int twentiethId = MenuIds.twentiethId;
	
}
