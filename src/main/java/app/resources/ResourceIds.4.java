package app.resources;

// Generated resource id constants, grouped into nested classes. The static initializers
// assign the constants that are not set inline.
public final class ResourceIds {

	/**
	 * View id constants. Fields given a literal inline are compile-time constants, so javac copies
	 * their values into every class that uses them, and changing one needs those classes rebuilt.
	 * Blank finals set in the static block below are read from this class at run time instead.
	 * Because of that they cannot be used as switch case labels or annotation values.
	 */
	public static final class ViewIds {
		public static final int A = 2131427394;
		/**
		 * Blank final: it has no value here and must be assigned exactly once in the static block,
		 * or the class does not compile.
		 */
		public static final int A0;
		public static final int A1;
		public static final int A2 = 2131428829;
		public static final int A3 = 2131428940;
		public static final int B = 2131427395;
		public static final int B0 = 2131428405;
		public static final int B1;
		public static final int B2 = 2131428830;
		public static final int B3 = 2131428944;
		public static final int C = 2131427396;
		public static final int C0 = 2131428406;
		public static final int C1;
		public static final int C2 = 2131428831;
		public static final int C3 = 2131428962;
		public static final int D = 2131427397;
		public static final int D0 = 2131428407;
		public static final int D1;
		public static final int D2 = 2131428832;
		public static final int D3 = 2131428963;
		public static final int E = 2131427398;
		public static final int E0 = 2131428410;
		public static final int E1 = 2131428626;
		public static final int E2 = 2131428833;
		public static final int E3;
		public static final int F = 2131427399;
		public static final int F0 = 2131428411;
		public static final int F1 = 2131428627;
		public static final int F2 = 2131428834;
		public static final int F3 = 2131428967;
		public static final int G = 2131427400;
		public static final int G0 = 2131428412;
		public static final int G1;
		public static final int G2 = 2131428835;
		public static final int G3 = 2131428968;
		public static final int H = 2131427401;
		public static final int H0;
		public static final int H1;
		public static final int H2 = 2131428836;
		public static final int H3 = 2131428969;
		public static final int I = 2131427402;
		public static final int I0 = 2131428416;
		public static final int I1;
		public static final int I2 = 2131428837;
		public static final int I3 = 2131428970;
		public static final int J = 2131427403;
		public static final int J0;
		public static final int J1;
		public static final int J2 = 2131428840;
		public static final int J3 = 2131428971;
		public static final int K = 2131427404;
		public static final int K0;
		public static final int K1;
		public static final int K2 = 2131428843;
		public static final int K3 = 2131428972;
		public static final int L = 2131427407;
		public static final int L0 = 2131428419;
		public static final int L1 = 2131428633;
		public static final int L2 = 2131428861;
		public static final int L3 = 2131428973;
		public static final int M = 2131427408;
		public static final int M0 = 2131428422;
		public static final int M1 = 2131428634;
		public static final int M2 = 2131428868;
		public static final int M3 = 2131428975;
		public static final int N = 2131427409;
		public static final int N0 = 2131428438;
		public static final int N1;
		public static final int N2;
		public static final int N3 = 2131428978;
		public static final int O = 2131427411;
		public static final int O0 = 2131428444;
		public static final int O1 = 2131428636;
		public static final int O2;
		public static final int O3;
		public static final int P = 2131427412;
		public static final int P0 = 2131428456;
		public static final int P1;
		public static final int P2;
		public static final int P3 = 2131429009;
		public static final int Q = 2131427413;
		public static final int Q0 = 2131428464;
		public static final int Q1;
		public static final int Q2 = 2131428878;
		public static final int Q3 = 2131429015;
		public static final int R = 2131427414;
		public static final int R0 = 2131428465;
		public static final int R1;
		public static final int R2 = 2131428885;
		public static final int R3 = 2131429017;
		public static final int S = 2131427416;
		public static final int S0 = 2131428468;
		public static final int S1;
		public static final int S2 = 2131428888;
		public static final int S3 = 2131429020;
		public static final int T = 2131427417;
		public static final int T0 = 2131428471;
		public static final int T1;
		public static final int T2 = 2131428889;
		public static final int U = 2131427418;
		public static final int U0 = 2131428474;
		public static final int U1 = 2131428645;
		public static final int U2 = 2131428890;
		public static final int V = 2131427419;
		public static final int V0 = 2131428482;
		public static final int V1 = 2131428648;
		public static final int V2 = 2131428893;
		public static final int W = 2131427420;
		public static final int W0 = 2131428486;
		public static final int W1 = 2131428656;
		public static final int W2 = 2131428898;
		public static final int X = 2131427421;
		public static final int X0 = 2131428491;
		public static final int X1 = 2131428657;
		public static final int X2 = 2131428899;
		public static final int Y = 2131427422;
		public static final int Y0 = 2131428510;
		public static final int Y1 = 2131428658;
		public static final int Y2 = 2131428900;
		public static final int Z = 2131427423;
		public static final int Z0 = 2131428511;
		public static final int Z1 = 2131428659;
		public static final int Z2 = 2131428903;
		/**
		 * Lower-case names are declared after the upper-case ones but hold lower values. For
		 * example, a = 2131427329 while A = 2131427394. Field order follows the name, not the
		 * value.
		 */
		public static final int a = 2131427329;
		public static final int a0 = 2131427424;
		public static final int a1 = 2131428514;
		public static final int a2 = 2131428660;
		public static final int a3 = 2131428905;
		public static final int b = 2131427330;
		public static final int b0 = 2131427425;
		public static final int b1 = 2131428520;
		public static final int b2 = 2131428662;
		public static final int b3 = 2131428906;
		public static final int c = 2131427365;
		public static final int c0 = 2131427426;
		public static final int c1 = 2131428531;
		public static final int c2 = 2131428664;
		public static final int c3 = 2131428907;
		public static final int d = 2131427366;
		public static final int d0 = 2131427442;
		public static final int d1;
		public static final int d2 = 2131428674;
		public static final int d3 = 2131428908;
		public static final int e = 2131427372;
		public static final int e0 = 2131427450;
		public static final int e1 = 2131428539;
		public static final int e2 = 2131428682;
		public static final int e3 = 2131428910;
		public static final int f = 2131427373;
		public static final int f0 = 2131427855;
		public static final int f1 = 2131428543;
		public static final int f2 = 2131428684;
		public static final int f3 = 2131428911;
		public static final int g = 2131427374;
		public static final int g0 = 2131427879;
		public static final int g1 = 2131428554;
		public static final int g2 = 2131428686;
		public static final int g3 = 2131428912;
		public static final int h = 2131427375;
		public static final int h0 = 2131427880;
		public static final int h1 = 2131428562;
		public static final int h2 = 2131428687;
		public static final int h3 = 2131428913;
		public static final int i = 2131427376;
		public static final int i0 = 2131427895;
		public static final int i1 = 2131428566;
		public static final int i2 = 2131428692;
		public static final int i3 = 2131428917;
		public static final int j = 2131427377;
		public static final int j0 = 2131427900;
		public static final int j1 = 2131428568;
		public static final int j2 = 2131428707;
		public static final int j3 = 2131428918;
		public static final int k = 2131427378;
		public static final int k0 = 2131428301;
		public static final int k1;
		public static final int k2 = 2131428708;
		public static final int k3 = 2131428919;
		public static final int l = 2131427379;
		public static final int l0;
		public static final int l1 = 2131428573;
		public static final int l2 = 2131428783;
		public static final int l3 = 2131428920;
		public static final int m = 2131427380;
		public static final int m0 = 2131428322;
		public static final int m1 = 2131428576;
		public static final int m2 = 2131428807;
		public static final int m3 = 2131428921;
		public static final int n = 2131427381;
		public static final int n0 = 2131428331;
		public static final int n1 = 2131428577;
		public static final int n2 = 2131428808;
		public static final int n3 = 2131428923;
		public static final int o = 2131427382;
		public static final int o0 = 2131428332;
		public static final int o1 = 2131428580;
		public static final int o2 = 2131428809;
		public static final int o3 = 2131428925;
		public static final int p = 2131427383;
		public static final int p0 = 2131428336;
		public static final int p1 = 2131428581;
		public static final int p2 = 2131428810;
		public static final int p3 = 2131428926;
		public static final int q = 2131427384;
		public static final int q0 = 2131428337;
		public static final int q1 = 2131428590;
		public static final int q2;
		public static final int q3 = 2131428929;
		public static final int r = 2131427385;
		public static final int r0 = 2131428338;
		public static final int r1 = 2131428598;
		public static final int r2 = 2131428814;
		public static final int r3 = 2131428930;
		public static final int s = 2131427386;
		public static final int s0 = 2131428339;
		public static final int s1 = 2131428602;
		public static final int s2 = 2131428815;
		public static final int s3;
		public static final int t = 2131427387;
		public static final int t0 = 2131428340;
		public static final int t1;
		public static final int t2 = 2131428816;
		public static final int t3;
		public static final int u = 2131427388;
		public static final int u0 = 2131428341;
		public static final int u1 = 2131428605;
		public static final int u2 = 2131428821;
		public static final int u3;
		public static final int v = 2131427389;
		public static final int v0 = 2131428343;
		public static final int v1;
		public static final int v2 = 2131428823;
		public static final int v3;
		public static final int w = 2131427390;
		public static final int w0;
		public static final int w1;
		public static final int w2 = 2131428824;
		public static final int w3;
		public static final int x = 2131427391;
		public static final int x0 = 2131428389;
		public static final int x1;
		public static final int x2 = 2131428825;
		public static final int x3;
		public static final int y = 2131427392;
		public static final int y0 = 2131428390;
		public static final int y1;
		public static final int y2 = 2131428826;
		public static final int y3 = 2131428938;
		public static final int z = 2131427393;
		public static final int z0 = 2131428391;
		public static final int z1;
		public static final int z2 = 2131428828;
		public static final int z3 = 2131428939;

		static {
			// Every blank final declared above is assigned here, each once. No assignment reads
			// another field or class, so reordering these lines changes nothing. Nothing here can
			// expose a field's default 0 to a reader.
			A0 = 2131428395;
			A1 = 2131428622;
			B1 = 2131428623;
			C1 = 2131428624;
			D1 = 2131428625;
			E3 = 2131428965;
			G1 = 2131428628;
			H0 = 2131428415;
			H1 = 2131428629;
			I1 = 2131428630;
			J0 = 2131428417;
			J1 = 2131428631;
			K0 = 2131428418;
			K1 = 2131428632;
			N1 = 2131428635;
			N2 = 2131428870;
			O2 = 2131428871;
			O3 = 2131429006;
			P1 = 2131428637;
			P2 = 2131428872;
			Q1 = 2131428638;
			R1 = 2131428639;
			S1 = 2131428640;
			T1 = 2131428641;
			d1 = 2131428537;
			k1 = 2131428570;
			l0 = 2131428308;
			q2 = 2131428812;
			s3 = 2131428931;
			t1 = 2131428604;
			t3 = 2131428932;
			u3 = 2131428933;
			v1 = 2131428606;
			v3 = 2131428934;
			w0 = 2131428387;
			w1 = 2131428607;
			w3 = 2131428935;
			x1 = 2131428608;
			x3 = 2131428936;
			y1 = 2131428609;
			z1 = 2131428621;
		}

		/**
		 * Private constructor: the class only holds static ids and is never instantiated.
		 */
		private ViewIds() {}
	}

	/**
	 * Integer ids. Only c and o are left for the static block, so these two are the only ones here
	 * that callers read at run time.
	 */
	public static final class IntegerIds2 {
		public static final int a = 2131492864;
		public static final int b = 2131492865;
		public static final int c;
		public static final int d = 2131492886;
		public static final int e = 2131492904;
		public static final int f = 2131492906;
		public static final int g = 2131492913;
		public static final int h = 2131492914;
		public static final int i = 2131492917;
		public static final int j = 2131492919;
		public static final int k = 2131492920;
		public static final int l = 2131492921;
		public static final int m = 2131492922;
		public static final int n = 2131492923;
		public static final int o;
		public static final int p = 2131492925;
		public static final int q = 2131492926;
		public static final int r = 2131492927;
		public static final int s = 2131492928;
		public static final int t = 2131492930;
		public static final int u = 2131492932;

		static {
			c = 2131492883;
			// o = 2131492924 falls between the inline n = 2131492923 and p = 2131492925. Deferring
			// o therefore does not break the value order.
			o = 2131492924;
		}

		private IntegerIds2() {}
	}

	/**
	 * Bool ids. All eleven are inline compile-time constants, running without gaps from 2131558405
	 * for a to 2131558415 for k. Any of them may appear in a case label.
	 */
	public static final class BoolIds {
		public static final int a = 2131558405;
		public static final int b = 2131558406;
		public static final int c = 2131558407;
		public static final int d = 2131558408;
		public static final int e = 2131558409;
		public static final int f = 2131558410;
		public static final int g = 2131558411;
		public static final int h = 2131558412;
		public static final int i = 2131558413;
		public static final int j = 2131558414;
		public static final int k = 2131558415;

		private BoolIds() {}
	}

	/**
	 * String ids, mixing inline constants with blank finals set in the static block. A switch over
	 * these ids can only use the inline ones as case labels.
	 */
	public static final class StringIds2 {
		public static final int a = 2131623937;
		public static final int b = 2131623938;
		public static final int c = 2131623939;
		public static final int d = 2131623940;
		public static final int e = 2131623941;
		public static final int f = 2131623942;
		public static final int g = 2131623943;
		public static final int h = 2131623944;
		public static final int i = 2131623945;
		public static final int j = 2131623946;
		public static final int k = 2131623947;
		public static final int l = 2131623948;
		public static final int m = 2131623949;
		public static final int n = 2131623950;
		public static final int o = 2131623951;
		public static final int p = 2131623952;
		public static final int q = 2131623953;
		public static final int r = 2131623954;
		public static final int s = 2131623955;
		public static final int t = 2131623956;
		public static final int u = 2131623957;
		public static final int v = 2131623958;
		public static final int w = 2131623959;
		public static final int x = 2131623960;
		public static final int y = 2131623961;
		public static final int z = 2131623962;
		public static final int A = 2131623963;
		public static final int B = 2131623964;
		public static final int C = 2131624262;
		public static final int D;
		public static final int E;
		public static final int F;
		public static final int G;
		public static final int H;
		public static final int I;
		/**
		 * J = 2131624271 sits between I = 2131624269 and K = 2131624272. Nothing in the shown code
		 * takes 2131624270.
		 */
		public static final int J = 2131624271;
		public static final int K;
		public static final int L;
		public static final int M;
		public static final int N;
		public static final int O;
		public static final int P;
		public static final int Q;
		public static final int R;
		public static final int S = 2131624311;
		public static final int T = 2131624312;
		public static final int U = 2131624313;
		public static final int V = 2131624314;
		public static final int W = 2131624315;
		public static final int X = 2131624316;
		/**
		 * Y and Z take 2131624317 and 2131624318 in the static block, just after the inline X =
		 * 2131624316 and before the inline a0 = 2131624319.
		 */
		public static final int Y;
		public static final int Z;
		public static final int a0 = 2131624319;
		public static final int b0;
		public static final int c0 = 2131624321;
		public static final int d0;
		public static final int e0 = 2131624323;
		public static final int f0 = 2131624324;
		public static final int g0;
		public static final int h0;
		public static final int i0;
		public static final int j0;
		public static final int k0 = 2131624329;
		public static final int l0;
		public static final int m0;
		public static final int n0 = 2131624332;
		public static final int o0 = 2131624333;
		public static final int p0 = 2131624334;
		public static final int q0 = 2131624335;
		public static final int r0 = 2131624336;
		public static final int s0;
		public static final int t0;
		public static final int u0 = 2131624339;
		public static final int v0 = 2131624340;
		public static final int w0 = 2131624347;
		public static final int x0 = 2131624348;
		public static final int y0 = 2131624352;
		public static final int z0 = 2131624353;
		public static final int A0 = 2131624366;
		public static final int B0 = 2131624367;
		public static final int C0 = 2131624368;
		public static final int D0 = 2131624389;
		public static final int E0 = 2131624394;
		public static final int F0 = 2131624395;
		public static final int G0 = 2131624396;
		public static final int H0 = 2131624397;
		public static final int I0 = 2131624398;
		public static final int J0 = 2131624399;
		public static final int K0 = 2131624400;
		public static final int L0 = 2131624401;
		public static final int M0 = 2131624402;
		public static final int N0 = 2131624403;
		public static final int O0 = 2131624404;
		public static final int P0 = 2131624405;
		public static final int Q0 = 2131624406;
		public static final int R0 = 2131624407;

		static {
			// Each blank final of StringIds2 is assigned here exactly once. Adding a blank final
			// without an assignment here is a compile error.
			D = 2131624264;
			E = 2131624265;
			F = 2131624266;
			G = 2131624267;
			H = 2131624268;
			I = 2131624269;
			K = 2131624272;
			L = 2131624273;
			M = 2131624274;
			N = 2131624275;
			O = 2131624276;
			P = 2131624277;
			Q = 2131624278;
			R = 2131624279;
			Y = 2131624317;
			Z = 2131624318;
			b0 = 2131624320;
			d0 = 2131624322;
			g0 = 2131624325;
			h0 = 2131624326;
			i0 = 2131624327;
			j0 = 2131624328;
			l0 = 2131624330;
			m0 = 2131624331;
			s0 = 2131624337;
			t0 = 2131624338;
		}

		private StringIds2() {}
	}

	/**
	 * Array ids. The only field is set in the static block, so ArrayIds.a is never a compile-time
	 * constant.
	 */
	public static final class ArrayIds {
		public static final int a;

		static {
			// Sole assignment of a. A second assignment, or none, fails compilation.
			a = 2131820544;
		}

		private ArrayIds() {}
	}

	/**
	 * Style ids. Long runs of these, a0 to o0 and t0 to A0, are blank finals filled in the static
	 * block.
	 */
	public static final class StyleIds {
		public static final int a = 2131951750;
		public static final int b = 2131951751;
		public static final int c = 2131951752;
		public static final int d = 2131951753;
		public static final int e = 2131951754;
		public static final int f = 2131951755;
		public static final int g = 2131951756;
		public static final int h = 2131951757;
		public static final int i = 2131951758;
		public static final int j = 2131951759;
		public static final int k = 2131951760;
		public static final int l = 2131951761;
		public static final int m = 2131951762;
		public static final int n = 2131951763;
		public static final int o = 2131951764;
		public static final int p = 2131951765;
		public static final int q = 2131951766;
		public static final int r = 2131951767;
		public static final int s = 2131951768;
		public static final int t = 2131951769;
		public static final int u = 2131951770;
		public static final int v = 2131951771;
		public static final int w = 2131951772;
		public static final int x = 2131951773;
		public static final int y = 2131951774;
		public static final int z = 2131951775;
		public static final int A = 2131951776;
		public static final int B = 2131952231;
		public static final int C = 2131952240;
		/**
		 * D, E and F take 2131952617 to 2131952619 at run time, just below the inline G =
		 * 2131952621.
		 */
		public static final int D;
		public static final int E;
		public static final int F;
		public static final int G = 2131952621;
		public static final int H;
		public static final int I;
		public static final int J;
		public static final int K = 2131952720;
		public static final int L = 2131952721;
		public static final int M = 2131952741;
		public static final int N = 2131952743;
		public static final int O;
		public static final int P;
		public static final int Q;
		public static final int R;
		public static final int S;
		public static final int T;
		public static final int U;
		public static final int V = 2131952783;
		public static final int W = 2131952784;
		public static final int X;
		public static final int Y = 2131952786;
		public static final int Z = 2131952787;
		/**
		 * a0 through o0 take consecutive values 2131952788 to 2131952802 at run time. They end
		 * right below the inline p0 = 2131952803.
		 */
		public static final int a0;
		public static final int b0;
		public static final int c0;
		public static final int d0;
		public static final int e0;
		public static final int f0;
		public static final int g0;
		public static final int h0;
		public static final int i0;
		public static final int j0;
		public static final int k0;
		public static final int l0;
		public static final int m0;
		public static final int n0;
		public static final int o0;
		public static final int p0 = 2131952803;
		public static final int q0 = 2131952804;
		public static final int r0 = 2131952805;
		public static final int s0 = 2131952806;
		public static final int t0;
		public static final int u0;
		public static final int v0;
		public static final int w0;
		public static final int x0;
		public static final int y0;
		public static final int z0;
		public static final int A0;
		public static final int B0 = 2131952832;
		public static final int C0 = 2131952833;
		public static final int D0 = 2131952834;
		public static final int E0 = 2131952835;
		public static final int F0 = 2131952879;
		public static final int G0 = 2131952927;

		static {
			// A0 is assigned before D although it is declared later. Since no assignment depends
			// on another, the order in this block does not matter.
			A0 = 2131952831;
			D = 2131952617;
			E = 2131952618;
			F = 2131952619;
			H = 2131952623;
			I = 2131952717;
			J = 2131952719;
			O = 2131952746;
			P = 2131952758;
			Q = 2131952759;
			R = 2131952779;
			S = 2131952780;
			T = 2131952781;
			U = 2131952782;
			X = 2131952785;
			a0 = 2131952788;
			b0 = 2131952789;
			c0 = 2131952790;
			d0 = 2131952791;
			e0 = 2131952792;
			f0 = 2131952793;
			g0 = 2131952794;
			h0 = 2131952795;
			i0 = 2131952796;
			j0 = 2131952797;
			k0 = 2131952798;
			l0 = 2131952799;
			m0 = 2131952800;
			n0 = 2131952801;
			o0 = 2131952802;
			// t0 through z0 run from 2131952807 to 2131952813. Together with A0 = 2131952831
			// above, they fill the blank finals between the inline s0 and B0.
			t0 = 2131952807;
			u0 = 2131952808;
			v0 = 2131952809;
			w0 = 2131952810;
			x0 = 2131952811;
			y0 = 2131952812;
			z0 = 2131952813;
		}

		private StyleIds() {}
	}

	/**
	 * Attribute ids. All eight are inline compile-time constants with no static block, so their
	 * values are copied into callers when compiled.
	 */
	public static final class AttrIds3 {
		public static final int A = 2132017339;
		public static final int A0 = 2132017436;
		public static final int A1 = 2132017454;
		public static final int A2 = 2132017507;
		public static final int A3 = 2132017685;
		public static final int A4 = 2132017750;
		public static final int A5 = 2132018341;
		public static final int A6 = 2132018489;
	}

}
