package unnamed;

/**
 * Each field re-exports the same-named int from IdsPrimary, so a value can only be changed where
 * IdsPrimary defines it. The names run a to z, then A to Z, then two-letter names aa to aZ and ba
 * to bk. A new entry continues after bk and needs a field of the same name in IdsPrimary, or this
 * class does not compile.
 */
public final class ConstantsPrimary {

    /**
     * The fields read only IdsPrimary and never each other, so their order in this file does not
     * affect any value. If the IdsPrimary field is a compile-time constant, this field is one too.
     * Its value is then copied into classes that read it, and those classes see a change only
     * after they are recompiled.
     */
    public static final int a = IdsPrimary.a;
    public static final int b = IdsPrimary.b;
    public static final int c = IdsPrimary.c;
    public static final int d = IdsPrimary.d;
    public static final int e = IdsPrimary.e;
    public static final int f = IdsPrimary.f;
    public static final int g = IdsPrimary.g;
    public static final int h = IdsPrimary.h;
    public static final int i = IdsPrimary.i;
    public static final int j = IdsPrimary.j;
    public static final int k = IdsPrimary.k;
    public static final int l = IdsPrimary.l;
    public static final int m = IdsPrimary.m;
    public static final int n = IdsPrimary.n;
    public static final int o = IdsPrimary.o;
    public static final int p = IdsPrimary.p;
    public static final int q = IdsPrimary.q;
    public static final int r = IdsPrimary.r;
    public static final int s = IdsPrimary.s;
    public static final int t = IdsPrimary.t;
    public static final int u = IdsPrimary.u;
    public static final int v = IdsPrimary.v;
    public static final int w = IdsPrimary.w;
    public static final int x = IdsPrimary.x;
    public static final int y = IdsPrimary.y;
    public static final int z = IdsPrimary.z;
    public static final int A = IdsPrimary.A;
    public static final int B = IdsPrimary.B;
    public static final int C = IdsPrimary.C;
    public static final int D = IdsPrimary.D;
    public static final int E = IdsPrimary.E;
    public static final int F = IdsPrimary.F;
    public static final int G = IdsPrimary.G;
    public static final int H = IdsPrimary.H;
    public static final int I = IdsPrimary.I;
    public static final int J = IdsPrimary.J;
    public static final int K = IdsPrimary.K;
    public static final int L = IdsPrimary.L;
    public static final int M = IdsPrimary.M;
    public static final int N = IdsPrimary.N;
    public static final int O = IdsPrimary.O;
    public static final int P = IdsPrimary.P;
    public static final int Q = IdsPrimary.Q;
    public static final int R = IdsPrimary.R;
    public static final int S = IdsPrimary.S;
    public static final int T = IdsPrimary.T;
    public static final int U = IdsPrimary.U;
    public static final int V = IdsPrimary.V;
    public static final int W = IdsPrimary.W;
    public static final int X = IdsPrimary.X;
    public static final int Y = IdsPrimary.Y;
    public static final int Z = IdsPrimary.Z;
    public static final int aa = IdsPrimary.aa;
    public static final int ab = IdsPrimary.ab;
    public static final int ac = IdsPrimary.ac;
    public static final int ad = IdsPrimary.ad;
    public static final int ae = IdsPrimary.ae;
    public static final int af = IdsPrimary.af;
    public static final int ag = IdsPrimary.ag;
    public static final int ah = IdsPrimary.ah;
    public static final int ai = IdsPrimary.ai;
    public static final int aj = IdsPrimary.aj;
    public static final int ak = IdsPrimary.ak;
    public static final int al = IdsPrimary.al;
    public static final int am = IdsPrimary.am;
    public static final int an = IdsPrimary.an;
    public static final int ao = IdsPrimary.ao;
    public static final int ap = IdsPrimary.ap;
    public static final int aq = IdsPrimary.aq;
    public static final int ar = IdsPrimary.ar;
    public static final int as = IdsPrimary.as;
    public static final int at = IdsPrimary.at;
    public static final int au = IdsPrimary.au;
    public static final int av = IdsPrimary.av;
    public static final int aw = IdsPrimary.aw;
    public static final int ax = IdsPrimary.ax;
    public static final int ay = IdsPrimary.ay;
    public static final int az = IdsPrimary.az;
    public static final int aA = IdsPrimary.aA;
    public static final int aB = IdsPrimary.aB;
    public static final int aC = IdsPrimary.aC;
    public static final int aD = IdsPrimary.aD;
    public static final int aE = IdsPrimary.aE;
    public static final int aF = IdsPrimary.aF;
    public static final int aG = IdsPrimary.aG;
    public static final int aH = IdsPrimary.aH;
    public static final int aI = IdsPrimary.aI;
    public static final int aJ = IdsPrimary.aJ;
    public static final int aK = IdsPrimary.aK;
    public static final int aL = IdsPrimary.aL;
    public static final int aM = IdsPrimary.aM;
    public static final int aN = IdsPrimary.aN;
    public static final int aO = IdsPrimary.aO;
    public static final int aP = IdsPrimary.aP;
    public static final int aQ = IdsPrimary.aQ;
    public static final int aR = IdsPrimary.aR;
    public static final int aS = IdsPrimary.aS;
    public static final int aT = IdsPrimary.aT;
    public static final int aU = IdsPrimary.aU;
    public static final int aV = IdsPrimary.aV;
    public static final int aW = IdsPrimary.aW;
    public static final int aX = IdsPrimary.aX;
    public static final int aY = IdsPrimary.aY;
    public static final int aZ = IdsPrimary.aZ;
    public static final int ba = IdsPrimary.ba;
    public static final int bb = IdsPrimary.bb;
    public static final int bc = IdsPrimary.bc;
    public static final int bd = IdsPrimary.bd;
    public static final int be = IdsPrimary.be;
    public static final int bf = IdsPrimary.bf;
    public static final int bg = IdsPrimary.bg;
    public static final int bh = IdsPrimary.bh;
    public static final int bi = IdsPrimary.bi;
    public static final int bj = IdsPrimary.bj;
    public static final int bk = IdsPrimary.bk;

}
