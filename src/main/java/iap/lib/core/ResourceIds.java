/*
 * Holds fixed integer Android resource identifiers, grouped into nested holder classes by resource
 * kind: layout, dimension, colour, drawable, menu, string and style. Other code passes them to
 * resource lookups such as getString, as BaseActivity does with the string IDs. The outer class
 * and every holder have private constructors, so the values are only read through static fields.
 */
package iap.lib.core;

/**
 * Global resource IDs.
 */
public final class ResourceIds {
	/**
	 * The private constructor stops anyone from creating an instance of this namespace class.
	 */
	private ResourceIds() {
	}

	public static final class ResLayoutIds {
		/**
		 * A final field assigned in a static block instead of at its declaration is not a
		 * compile-time constant. Callers read it at run time and cannot use it as a switch case
		 * label, unlike layoutSecondary.
		 */
		public static final int layoutPrimary;
		public static final int layoutSecondary = 2131105492;

		static {
			layoutPrimary = 2131105491;
		}

		private ResLayoutIds() {
		}
	}

	public static final class ResDimenIds {
		public static final int dimen1 = 2131165780;
		public static final int dimen2 = 2131165781;
		public static final int dimen3 = 2131165782;
		public static final int dimen4 = 2131165783;
		public static final int dimen5 = 2131165784;
		public static final int dimen6 = 2131165785;
		public static final int dimen7 = 2131165786;
		public static final int dimen8 = 2131165787;
		public static final int dimen9 = 2131166474;
		public static final int dimen10 = 2131167096;

		private ResDimenIds() {
		}
	}

	public static final class ResColorIds {
		public static final int color1 = 2131232495;
		public static final int color2 = 2131232813;
		public static final int color3 = 2131233123;
		public static final int color4 = 2131233124;

		private ResColorIds() {
		}
	}

	public static final class ResDrawableIds {
		/**
		 * The same rule applies here: drawable1 and drawable2 are set when the class initializes,
		 * while drawable3 and drawable4 are constant expressions.
		 */
		public static final int drawable1;
		public static final int drawable2;
		public static final int drawable3 = 2131427898;
		public static final int drawable4 = 2131428598;

		static {
			drawable1 = 2131427887;
			drawable2 = 2131427888;
		}

		private ResDrawableIds() {
		}
	}

	public static final class ResMenuIds {
		public static final int menu1;
		public static final int menu2 = 2131624359;

		static {
			menu1 = 2131624099;
		}

		private ResMenuIds() {
		}
	}

	public static final class ResStringIds {
		/**
		 * Only string3 and string10 are initialized where they are declared. The others get their
		 * values in the static block below, which runs once, the first time the class is used.
		 */
		public static final int string1;
		public static final int string2;
		public static final int string3 = 2131952762;
		public static final int string4;
		public static final int string5;
		public static final int string6;
		public static final int string7;
		public static final int string8;
		public static final int string9;
		public static final int string10 = 2131952769;
		public static final int string11;
		public static final int string12;

		static {
			string1 = 2131952709;
			string2 = 2131952712;
			string4 = 2131952763;
			string5 = 2131952764;
			string6 = 2131952765;
			string7 = 2131952766;
			string8 = 2131952767;
			string9 = 2131952768;
			string11 = 2131952770;
			string12 = 2131952771;
		}

		private ResStringIds() {
		}
	}

	public static final class ResStyleIds {
		public static final int style1 = 2132017195;
		public static final int style2 = 2132017196;
		public static final int style3 = 2132017677;
		public static final int style4 = 2132018428;
		public static final int style5 = 2132018483;

		private ResStyleIds() {
		}
	}
}
