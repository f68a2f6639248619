/*
 * Singleton holding three constants copied once at class load: gap and size from SizeDefaults and
 * count from WavyDefaults. The getClass calls only touch the holder objects, which must be
 * non-null, and change no value.
 */
package unnamed;

public final class Defaults3
{
	public static final float DEFAULT_GAP;
	public static final Defaults3 INSTANCE;
	public static final float DEFAULT_SIZE;
	public static final int DEFAULT_COUNT;
	
	private Defaults3() {
	}

	static {
		INSTANCE = new Defaults3();
		final SizeDefaults instance = SizeDefaults.INSTANCE;
		instance.getClass();
		DEFAULT_GAP = SizeDefaults.GAP;
		final WavyDefaultsCompanion wavyProgressIndicatorDefaults = WavyDefaults.Companion;
		wavyProgressIndicatorDefaults.getClass();
		wavyProgressIndicatorDefaults.getClass();
		wavyProgressIndicatorDefaults.getClass();
		DEFAULT_COUNT = WavyDefaults.COUNT;
		final CircularWavyDefaults circularWavyProgressIndicatorDefaults = CircularWavyDefaults.INSTANCE;
		circularWavyProgressIndicatorDefaults.getClass();
		circularWavyProgressIndicatorDefaults.getClass();
		instance.getClass();
		DEFAULT_SIZE = SizeDefaults.SIZE;
	}
}
