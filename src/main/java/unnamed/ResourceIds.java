package unnamed;

/**
 * Integer constants copied from {@link ListViewIds}.
 */
public final class ResourceIds {
    /**
     * Each field takes its value from the ListViewIds field of the same name. If those are
     * compile-time constants, the values are inlined into callers, so any code using them must be
     * recompiled when ListViewIds changes.
     */
    public static final int ResourceIdA = ListViewIds.ResourceIdA;
    public static final int ResourceIdB = ListViewIds.ResourceIdB;
    public static final int ResourceIdC = ListViewIds.ResourceIdC;
    public static final int ResourceIdD = ListViewIds.ResourceIdD;
    public static final int ResourceIdE = ListViewIds.ResourceIdE;
    public static final int ResourceIdF = ListViewIds.ResourceIdF;
    public static final int ResourceIdG = ListViewIds.ResourceIdG;
    public static final int ResourceIdH = ListViewIds.ResourceIdH;
    public static final int ResourceIdI = ListViewIds.ResourceIdI;
    public static final int ResourceIdJ = ListViewIds.ResourceIdJ;
    public static final int ResourceIdK = ListViewIds.ResourceIdK;
    public static final int ResourceIdL = ListViewIds.ResourceIdL;
    public static final int ResourceIdM = ListViewIds.ResourceIdM;
    public static final int ResourceIdN = ListViewIds.ResourceIdN;
    public static final int ResourceIdO = ListViewIds.ResourceIdO;
    public static final int ResourceIdP = ListViewIds.ResourceIdP;
    public static final int ResourceIdQ = ListViewIds.ResourceIdQ;
    public static final int ResourceIdR = ListViewIds.ResourceIdR;
    public static final int ResourceIdS = ListViewIds.ResourceIdS;
    public static final int ResourceIdT = ListViewIds.ResourceIdT;
    public static final int ResourceIdU = ListViewIds.ResourceIdU;
    public static final int ResourceIdV = ListViewIds.ResourceIdV;
    public static final int ResourceIdW = ListViewIds.ResourceIdW;
    public static final int ResourceIdX = ListViewIds.ResourceIdX;
    public static final int ResourceIdY = ListViewIds.ResourceIdY;
    public static final int ResourceIdZ = ListViewIds.ResourceIdZ;
    public static final int ResourceIdUpA = ListViewIds.ResourceIdUpA;
    public static final int ResourceIdUpB = ListViewIds.ResourceIdUpB;
    public static final int ResourceIdUpC = ListViewIds.ResourceIdUpC;
    public static final int ResourceIdUpD = ListViewIds.ResourceIdUpD;
    public static final int ResourceIdUpE = ListViewIds.ResourceIdUpE;
    public static final int ResourceIdUpF = ListViewIds.ResourceIdUpF;
    public static final int ResourceIdUpG = ListViewIds.ResourceIdUpG;
    public static final int ResourceIdUpH = ListViewIds.ResourceIdUpH;
    public static final int ResourceIdUpI = ListViewIds.ResourceIdUpI;
    public static final int ResourceIdUpJ = ListViewIds.ResourceIdUpJ;
    public static final int ResourceIdUpK = ListViewIds.ResourceIdUpK;
    public static final int ResourceIdUpL = ListViewIds.ResourceIdUpL;
    public static final int ResourceIdUpM = ListViewIds.ResourceIdUpM;
    public static final int ResourceIdUpN = ListViewIds.ResourceIdUpN;
    public static final int ResourceIdUpO = ListViewIds.ResourceIdUpO;
    public static final int ResourceIdUpP = ListViewIds.ResourceIdUpP;
    public static final int ResourceIdUpQ = ListViewIds.ResourceIdUpQ;
    public static final int ResourceIdUpR = ListViewIds.ResourceIdUpR;
    public static final int ResourceIdUpS = ListViewIds.ResourceIdUpS;
    public static final int ResourceIdUpT = ListViewIds.ResourceIdUpT;
    public static final int ResourceIdUpU = ListViewIds.ResourceIdUpU;
    public static final int ResourceIdUpV = ListViewIds.ResourceIdUpV;
    public static final int ResourceIdUpW = ListViewIds.ResourceIdUpW;
    public static final int ResourceIdUpX = ListViewIds.ResourceIdUpX;
    public static final int ResourceIdUpY = ListViewIds.ResourceIdUpY;
    public static final int ResourceIdUpZ = ListViewIds.ResourceIdUpZ;
    public static final int ResourceIdAa = ListViewIds.ResourceIdAa;
    public static final int ResourceIdAb = ListViewIds.ResourceIdAb;
    public static final int ResourceIdAc = ListViewIds.ResourceIdAc;
    public static final int ResourceIdAd = ListViewIds.ResourceIdAd;
    public static final int ResourceIdAe = ListViewIds.ResourceIdAe;
    public static final int ResourceIdAf = ListViewIds.ResourceIdAf;
    public static final int ResourceIdAg = ListViewIds.ResourceIdAg;
    public static final int ResourceIdAh = ListViewIds.ResourceIdAh;
    public static final int ResourceIdAi = ListViewIds.ResourceIdAi;
    public static final int ResourceIdAj = ListViewIds.ResourceIdAj;
    public static final int ResourceIdAk = ListViewIds.ResourceIdAk;
    public static final int ResourceIdAl = ListViewIds.ResourceIdAl;
    public static final int ResourceIdAm = ListViewIds.ResourceIdAm;
    public static final int ResourceIdAn = ListViewIds.ResourceIdAn;
    public static final int ResourceIdAo = ListViewIds.ResourceIdAo;
    public static final int ResourceIdAp = ListViewIds.ResourceIdAp;
    public static final int ResourceIdAq = ListViewIds.ResourceIdAq;
    public static final int ResourceIdAr = ListViewIds.ResourceIdAr;
    public static final int ResourceIdAs = ListViewIds.ResourceIdAs;
    public static final int ResourceIdAt = ListViewIds.ResourceIdAt;
    public static final int ResourceIdAu = ListViewIds.ResourceIdAu;
    public static final int ResourceIdAv = ListViewIds.ResourceIdAv;
    public static final int ResourceIdAw = ListViewIds.ResourceIdAw;
    public static final int ResourceIdAx = ListViewIds.ResourceIdAx;
    public static final int ResourceIdAy = ListViewIds.ResourceIdAy;
    public static final int ResourceIdAz = ListViewIds.ResourceIdAz;
    public static final int ResourceIdAUpA = ListViewIds.ResourceIdAUpA;
    public static final int ResourceIdAUpB = ListViewIds.ResourceIdAUpB;
    public static final int ResourceIdAUpC = ListViewIds.ResourceIdAUpC;
    public static final int ResourceIdAUpD = ListViewIds.ResourceIdAUpD;
    public static final int ResourceIdAUpE = ListViewIds.ResourceIdAUpE;
    public static final int ResourceIdAUpF = ListViewIds.ResourceIdAUpF;
    public static final int ResourceIdAUpG = ListViewIds.ResourceIdAUpG;
    public static final int ResourceIdAUpH = ListViewIds.ResourceIdAUpH;
    public static final int ResourceIdAUpI = ListViewIds.ResourceIdAUpI;
    public static final int ResourceIdAUpJ = ListViewIds.ResourceIdAUpJ;
    public static final int ResourceIdAUpK = ListViewIds.ResourceIdAUpK;
    public static final int ResourceIdAUpL = ListViewIds.ResourceIdAUpL;
    public static final int ResourceIdAUpM = ListViewIds.ResourceIdAUpM;
}
