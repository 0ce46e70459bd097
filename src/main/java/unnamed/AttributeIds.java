package unnamed;

/**
 * Each field holds the value of the same-named PreferenceIds field. All fourteen names must exist
 * there for this class to compile.
 */
public final class AttributeIds {
	
	public static final int firstId = PreferenceIds.firstId;
	
	public static final int secondId = PreferenceIds.secondId;
	
	public static final int thirdId = PreferenceIds.thirdId;
	
	public static final int fourthId = PreferenceIds.fourthId;
	
	public static final int fifthId = PreferenceIds.fifthId;
	
	public static final int sixthId = PreferenceIds.sixthId;
	
	public static final int seventhId = PreferenceIds.seventhId;

	public static final int eighthId = PreferenceIds.eighthId;
	
	public static final int ninthId = PreferenceIds.ninthId;
	
	public static final int tenthId = PreferenceIds.tenthId;
	
	public static final int eleventhId = PreferenceIds.eleventhId;
	
	public static final int twelfthId = PreferenceIds.twelfthId;
	
	public static final int thirteenthId = PreferenceIds.thirteenthId;
	
	public static final int fourteenthId = PreferenceIds.fourteenthId;
	
}
