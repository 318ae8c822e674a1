package app.resources;

public final class ResourceIds {

	public static final class AttrIds4 {
		/**
		 * Private for the same reason as DimenIds.
		 */
		private AttrIds4() {
		}
	}

	public static final class DimenIds {
		public static final int firstId = 0x7f160005;
		public static final int secondId = 0x7f160006;
		public static final int thirdId = 0x7f160007;
		public static final int fourthId = 0x7f160008;
		public static final int fifthId = 0x7f160009;

		/**
		 * Private constructor keeps this constants holder from being instantiated.
		 */
		private DimenIds() {
		}
	}
}
