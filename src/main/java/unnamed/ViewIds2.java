package unnamed;

/**
 * Each field holds the value of the same-named ImageIds field, so any change belongs there.
 */
public final class ViewIds2 {
	
	public static final int firstId = ImageIds.firstId;
	
	public static final int secondId = ImageIds.secondId;
	
	public static final int thirdId = ImageIds.thirdId;
	
	public static final int fourthId = ImageIds.fourthId;
	
	public static final int fifthId = ImageIds.fifthId;
	
	public static final int sixthId = ImageIds.sixthId;
	
	public static final int seventhId = ImageIds.seventhId;
	
	public static final int eighthId = ImageIds.eighthId;
	
	public static final int ninthId = ImageIds.ninthId;
	
}
