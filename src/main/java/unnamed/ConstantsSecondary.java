package unnamed;

/**
 * Each field re-exports the same-named int from IdsSecondary. Only a to z and A to U exist here.
 * Names from V onward and two-letter names, which the sibling classes have, are not defined in
 * this class.
 */
public final class ConstantsSecondary {

    /**
     * The same short name in this class and in its siblings is a different field with a different
     * source. ConstantsSecondary.a reads IdsSecondary.a, not IdsPrimary.a. Two of these classes
     * imported with static on-demand imports make every shared name ambiguous where it is used.
     */
    public static final int a = IdsSecondary.a;
    public static final int b = IdsSecondary.b;
    public static final int c = IdsSecondary.c;
    public static final int d = IdsSecondary.d;
    public static final int e = IdsSecondary.e;
    public static final int f = IdsSecondary.f;
    public static final int g = IdsSecondary.g;
    public static final int h = IdsSecondary.h;
    public static final int i = IdsSecondary.i;
    public static final int j = IdsSecondary.j;
    public static final int k = IdsSecondary.k;
    public static final int l = IdsSecondary.l;
    public static final int m = IdsSecondary.m;
    public static final int n = IdsSecondary.n;
    public static final int o = IdsSecondary.o;
    public static final int p = IdsSecondary.p;
    public static final int q = IdsSecondary.q;
    public static final int r = IdsSecondary.r;
    public static final int s = IdsSecondary.s;
    public static final int t = IdsSecondary.t;
    public static final int u = IdsSecondary.u;
    public static final int v = IdsSecondary.v;
    public static final int w = IdsSecondary.w;
    public static final int x = IdsSecondary.x;
    public static final int y = IdsSecondary.y;
    public static final int z = IdsSecondary.z;
    public static final int A = IdsSecondary.A;
    public static final int B = IdsSecondary.B;
    public static final int C = IdsSecondary.C;
    public static final int D = IdsSecondary.D;
    public static final int E = IdsSecondary.E;
    public static final int F = IdsSecondary.F;
    public static final int G = IdsSecondary.G;
    public static final int H = IdsSecondary.H;
    public static final int I = IdsSecondary.I;
    public static final int J = IdsSecondary.J;
    public static final int K = IdsSecondary.K;
    public static final int L = IdsSecondary.L;
    public static final int M = IdsSecondary.M;
    public static final int N = IdsSecondary.N;
    public static final int O = IdsSecondary.O;
    public static final int P = IdsSecondary.P;
    public static final int Q = IdsSecondary.Q;
    public static final int R = IdsSecondary.R;
    public static final int S = IdsSecondary.S;
    public static final int T = IdsSecondary.T;
    public static final int U = IdsSecondary.U;

}
