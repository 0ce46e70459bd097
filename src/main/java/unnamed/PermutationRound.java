/*
 * Runs one fixed, straight-line sequence of bitwise AND, OR, XOR and AND-NOT statements that
 * rewrites the fields of a shared CipherState in place. The class holds only a reference to that
 * state, set once by its constructors, and within this class only processBlock changes the fields.
 * There are no branches, loops or arithmetic, so every bit position of the words goes through the
 * same boolean circuit independently of the others. Many fields act as scratch registers that are
 * overwritten and read again several times in one call. Others are updated by XORing a freshly
 * computed value into their previous contents, so the outcome depends on the exact statement order
 * and on the values the state held when the call began.
 */
package unnamed;

/**
 * Bitsliced boolean round over the words of a {@link CipherState}.
 * The byte arrays passed to {@link #processBlock(byte[], byte[])} are not read or written.
 */
final class PermutationRound implements BlockTransform {

	/**
	 * Shared state whose fields are both the inputs and the outputs of the round. The reference is
	 * fixed at construction, so every call to processBlock reads and rewrites the same object in
	 * place, and any holder of that object sees the new values afterwards. A null state is not
	 * rejected here and would only fail at the first field access in processBlock.
	 */
	final CipherState state;

	/**
	 * Stores the given reference as it is, with no checks; the fields stay in the caller's object,
	 * and outside this class the only way to reach this constructor is through the two-argument
	 * one.
	 */
	private PermutationRound(CipherState state) {
		this.state = state;
	}

	/**
	 * Delegates to the private constructor, which keeps only the state reference.
	 */
	PermutationRound(CipherState state, byte ignored) {
		this(state);
	}

	/**
	 * Each statement reads the current field values, including values written earlier in the same
	 * call, so statements cannot be reordered or merged without changing the result. Only &, |, ^
	 * and ~ are used, so nothing can carry, overflow or throw here, and bit k of every output
	 * depends only on bit k of the fields that were read.
	 */
	@Override
	public final void processBlock(final byte[] plain, final byte[] cipher) {
		// Builds a mask in wordaF from wordaD, wordci and wordbK and XORs it into wordF on the
		// fourth step. One-bit trace: with wordaD=1 and wordaF=0 the first step gives 1; with
		// wordci=1 the AND-NOT gives 1 & ~1 = 0; with wordbK=1 the XOR gives 1; and with wordF=0
		// the new wordF is 1.
		state.wordaF = state.wordaD ^ state.wordaF;
		state.wordaF = state.wordci & ~state.wordaF;
		state.wordaF = state.wordbK ^ state.wordaF;
		state.wordF = state.wordaF ^ state.wordF;
		// The freshly updated wordF is now combined with wordal, wordN and wordp into a set of
		// masks that later steps gate with wordad, wordV and wordaL. wordbK and wordaD were
		// consumed by the wordF update just above, so they can be reused here as scratch, but
		// moving any of these assignments above that update would change wordF.
		state.wordaF = state.wordp | state.wordF;
		state.wordbK = state.wordal | state.wordF;
		state.wordaD = state.wordF & state.wordal;
		// The field words ends up as wordN & wordF & wordal. With 4-bit words wordF=1100,
		// wordal=1010 and wordN=1001, wordaD is 1000 and words is 1000.
		state.words = state.wordN & state.wordaD;
		state.wordbZ = state.wordal ^ state.wordF;
		state.wordbX = state.wordN & ~state.wordbZ;
		state.wordbX = state.wordbK ^ state.wordbX;
		state.wordW = state.wordN & state.wordbZ;
		state.wordW = state.wordbZ ^ state.wordW;
		state.wordce = state.wordN & ~state.wordbZ;
		// wordbZ still holds wordal ^ wordF, so wordaR becomes the three-way XOR wordal ^ wordF ^
		// wordN. For example, bits 1,1,0 give 0, and bits 1,0,0 give 1.
		state.wordaR = state.wordbZ ^ state.wordN;
		state.wordag = state.wordN & ~state.wordF;
		state.wordcw = state.wordN & state.wordF;
		state.wordcw = state.wordbK ^ state.wordcw;
		// wordcw has already taken the earlier wordbK, so wordbK is free to be rebuilt. wordaD
		// still holds wordF & wordal at this point, so the new wordbK is (wordN & wordF) ^ (wordF
		// & wordal), which equals wordF & (wordN ^ wordal). wordaD is overwritten right after.
		state.wordbK = state.wordN & state.wordF;
		state.wordbK = state.wordaD ^ state.wordbK;
		state.wordaD = state.wordF & state.wordp;
		state.wordcx = state.wordal & ~state.wordF;
		state.wordcy = state.wordN & ~state.wordcx;
		// wordcx only has bits where wordal is set and wordF is clear, so wordcx | wordF equals
		// wordal | wordF. wordbR is XOR-updated with that value, which means its incoming value
		// carries into the result.
		state.wordcz = state.wordcx | state.wordF;
		state.wordcA = state.wordN & state.wordcz;
		state.wordcA = state.wordcx ^ state.wordcA;
		state.wordbR = state.wordcz ^ state.wordbR;
		state.wordcz = state.wordN & state.wordcz;
		state.wordcz = state.wordbZ ^ state.wordcz;
		state.wordcx = state.wordN & ~state.wordcx;
		state.wordbZ = state.wordN & state.wordF;
		state.wordbZ = state.wordal ^ state.wordbZ;
		state.wordcB = state.wordN & ~state.wordF;
		// wordcC is wordF & ~wordal, and wordcD is then wordF & ~wordcC, which reduces to wordF &
		// wordal. With wordF=1100 and wordal=1010, wordcC is 0100 and wordcD is 1000.
		state.wordcC = state.wordF & ~state.wordal;
		state.wordcD = state.wordF & ~state.wordcC;
		state.wordcy = state.wordcD ^ state.wordcy;
		// wordaH takes wordcD, which is wordF & wordal at this point, by XOR. Further down it is
		// masked against wordV and XORed with a wordad-dependent term before it reaches wordbK and
		// then wordaI.
		state.wordaH = state.wordcD ^ state.wordaH;
		state.wordcD = state.wordN & ~state.wordcC;
		state.wordcD = state.wordcC ^ state.wordcD;
		state.wordcB = state.wordcC ^ state.wordcB;
		state.wordcE = state.wordN & ~state.wordcC;
		state.wordcE = state.wordF ^ state.wordcE;
		state.wordcF = state.wordcC ^ state.wordN;
		// A second strand starts here: wordbP is XOR-updated with wordy and drives two chains. One
		// goes through wordcG, gated by wordO, into wordbd and wordL. The other goes through
		// wordbq, gated by wordO and cleared where wordG is set, into wordaL. wordy, wordO and
		// wordG are rewritten much later in the call, so these chains see their incoming values.
		state.wordbP = state.wordy ^ state.wordbP;
		state.wordcG = state.wordbP & state.wordbT;
		state.wordcG = state.wordak ^ state.wordcG;
		state.wordcG = state.wordO & ~state.wordcG;
		state.wordcG = state.wordco ^ state.wordcG;
		state.wordbd = state.wordcG ^ state.wordbd;
		state.wordL = state.wordbd ^ state.wordL;
		state.wordbq = state.wordbP ^ state.wordbq;
		state.wordbq = state.wordO & ~state.wordbq;
		state.wordbq = state.wordaz ^ state.wordbq;
		// Clearing with ~wordG before the XOR with wordaZ means that, where wordG is 1, wordbq
		// carries only wordaZ into wordaL. Trace: wordbq=1 and wordG=1 give 0, so wordbq becomes
		// wordaZ, and wordaL flips exactly where wordaZ is 1.
		state.wordbq = state.wordbq & ~state.wordG;
		state.wordz = state.wordbP ^ state.wordz;
		state.wordaZ = state.wordz ^ state.wordaZ;
		state.wordbq = state.wordaZ ^ state.wordbq;
		state.wordaL = state.wordbq ^ state.wordaL;
		// worda is cleared where the incoming wordbz is set, because wordbz is only XOR-updated
		// much further down. This masked worda feeds wordcn, wordbf and finally wordQ, and it is
		// also the value that later steps read when they clear wordt and update wordat.
		state.worda = state.worda & ~state.wordbz;
		state.wordcn = state.worda ^ state.wordcn;
		state.wordbf = state.wordcn ^ state.wordbf;
		state.wordbf = state.wordax & ~state.wordbf;
		state.wordbf = state.wordq ^ state.wordbf;
		state.wordQ = state.wordbf ^ state.wordQ;
		// With wordQ updated, a long block forms terms of the shape (wordQ op x) ^ y, gates them
		// with wordA, ORs some with wordbu, and XORs the strands together into wordh. wordA and
		// wordbu still hold their incoming values here, because wordA is only XOR-updated near the
		// end of the call and wordbu after the wordad block. Moving this block below either update
		// would change wordh.
		state.wordbf = state.wordbW ^ state.wordQ;
		// wordaC keeps the bits of wordQ where the old wordaC was 0. For wordQ=1010 and
		// wordaC=0110 the result is 1000.
		state.wordaC = state.wordQ & ~state.wordaC;
		state.wordbL = state.wordQ & state.wordbL;
		state.wordbL = state.wordbV ^ state.wordbL;
		state.wordbL = state.wordA & ~state.wordbL;
		state.wordbV = state.wordQ & ~state.wordI;
		state.wordbV = state.wordn ^ state.wordbV;
		state.wordbV = state.wordA & state.wordbV;
		state.wordn = state.wordQ & state.wordY;
		state.wordn = state.wordah ^ state.wordn;
		state.wordbO = state.wordQ & state.wordbO;
		state.wordbO = state.wordA & state.wordbO;
		state.wordbO = state.wordaC ^ state.wordbO;
		// The OR forces ones wherever wordbu is set, so in those positions wordbO no longer
		// depends on wordQ or wordA until wordB is XORed into it below.
		state.wordbO = state.wordbu | state.wordbO;
		state.wordaA = state.wordQ & state.wordaA;
		state.wordaA = state.wordbI ^ state.wordaA;
		state.wordB = state.wordQ & state.wordB;
		state.wordB = state.wordA & ~state.wordB;
		state.wordcj = state.wordQ & ~state.wordcj;
		state.wordcj = state.wordbW ^ state.wordcj;
		state.wordcj = state.wordA & ~state.wordcj;
		state.wordcj = state.wordaA ^ state.wordcj;
		state.wordcj = state.wordbu | state.wordcj;
		state.wordaa = state.wordQ & ~state.wordaa;
		state.wordaa = state.wordbH ^ state.wordaa;
		state.wordbL = state.wordaa ^ state.wordbL;
		state.wordcj = state.wordbL ^ state.wordcj;
		// wordh receives the XOR of the wordcj and wordbL strands. It is then paired with wordL,
		// and with the earlier wordaD, to build the masks that the wordaj and wordD blocks read.
		state.wordh = state.wordcj ^ state.wordh;
		state.wordaD = state.wordh & ~state.wordaD;
		state.wordcj = state.wordh & ~state.wordL;
		state.wordbL = state.wordL | state.wordh;
		// (wordh | wordL) & ~wordL reduces to wordh & ~wordL, so wordaa holds the same value as
		// wordcj two lines up. wordbH (wordh & wordL) and wordaA (wordL & ~wordh) complete the
		// split of the two words.
		state.wordaa = state.wordbL & ~state.wordL;
		state.wordbH = state.wordh & state.wordL;
		state.wordaA = state.wordL & ~state.wordh;
		state.wordaB = state.wordQ & state.wordaB;
		state.wordaB = state.wordbc ^ state.wordaB;
		state.wordbV = state.wordaB ^ state.wordbV;
		state.wordbV = state.wordbu | state.wordbV;
		state.wordbg = state.wordQ & ~state.wordbg;
		state.wordbg = state.wordbm ^ state.wordbg;
		state.wordbg = state.wordA & state.wordbg;
		state.wordbg = state.wordn ^ state.wordbg;
		state.wordbV = state.wordbg ^ state.wordbV;
		// wordV collects the wordaB term, the wordbu-OR term and the wordbg chain by XOR. The next
		// step keeps wordV only where wordaH is 0, which is how wordaH picks up its wordV
		// dependence.
		state.wordV = state.wordbV ^ state.wordV;
		state.wordaH = state.wordV & ~state.wordaH;
		// The wordck, wordbM and wordav chain mixes wordQ-gated terms with the incoming wordA. It
		// clears the result where wordbu is set and XORs it into wordcf. wordav is then reused to
		// hold wordcf | wordbE.
		state.wordck = state.wordQ & state.wordck;
		state.wordck = state.wordJ ^ state.wordck;
		state.wordck = state.wordA & state.wordck;
		state.wordck = state.wordbf ^ state.wordck;
		state.wordbM = state.wordQ & ~state.wordbM;
		state.wordbM = state.wordbo ^ state.wordbM;
		state.wordav = state.wordQ & ~state.wordav;
		state.wordav = state.wordar ^ state.wordav;
		state.wordav = state.wordA & ~state.wordav;
		state.wordav = state.wordbM ^ state.wordav;
		state.wordav = state.wordav & ~state.wordbu;
		state.wordav = state.wordck ^ state.wordav;
		state.wordcf = state.wordav ^ state.wordcf;
		state.wordav = state.wordcf | state.wordbE;
		// wordd keeps only the bits where wordQ is 0 before the XOR with wordbI. Together with the
		// wordB and wordbO terms from above, the result is XORed into wordv, which is next read
		// when wordcj is built as wordv & ~wordD.
		state.wordd = state.wordd & ~state.wordQ;
		state.wordd = state.wordbI ^ state.wordd;
		state.wordB = state.wordd ^ state.wordB;
		state.wordbO = state.wordB ^ state.wordbO;
		state.wordv = state.wordbO ^ state.wordv;
		// wordt is cleared where the masked worda is set and then passed through wordbn & ~wordt.
		// In a position with wordbn=0 the chain therefore yields wordbB alone. The result reaches
		// wordM through wordby.
		state.wordt = state.wordt & ~state.worda;
		state.wordt = state.wordbn & ~state.wordt;
		state.wordt = state.wordbB ^ state.wordt;
		state.wordby = state.wordt ^ state.wordby;
		state.wordM = state.wordby ^ state.wordM;
		// From the updated wordM on, terms of the form (wordM op x) ^ y are selected by wordac,
		// worday, wordbC, wordae and wordU. They feed the updates of wordbi, wordZ, wordj, wordad,
		// wordbz, wordbr, wordaj and wordD. wordac and worday are XOR-updated later in the call,
		// so here they act with their incoming values.
		state.wordby = state.wordM & ~state.wordao;
		state.wordby = state.wordR ^ state.wordby;
		state.wordt = state.wordby & ~state.wordac;
		state.wordby = state.wordac | state.wordby;
		state.wordbB = state.wordcb ^ state.wordM;
		state.wordbO = state.wordbB & ~state.wordac;
		state.wordbh = state.wordbB ^ state.wordbh;
		state.wordB = state.wordbv ^ state.wordM;
		state.wordB = state.wordB & ~state.wordac;
		state.wordd = state.wordM & state.wordci;
		state.wordd = state.wordR ^ state.wordd;
		state.wordaK = state.wordaK | state.wordM;
		state.wordaK = state.wordr ^ state.wordaK;
		state.wordbN = state.wordM | state.wordbN;
		state.wordbN = state.wordba ^ state.wordbN;
		state.wordbN = state.wordbC | state.wordbN;
		state.wordba = state.wordaf ^ state.wordM;
		state.wordaW = state.wordba ^ state.wordaW;
		state.wordba = state.wordM & ~state.wordci;
		state.wordba = state.wordcb ^ state.wordba;
		state.wordaM = state.wordaM | state.wordM;
		state.wordaM = state.wordaS ^ state.wordaM;
		state.wordr = state.wordaq | state.wordM;
		state.wordr = state.wordbC | state.wordr;
		// wordbI is overwritten only after its incoming value was consumed by the wordaA and wordd
		// steps above.
		state.wordbI = state.wordM & state.wordR;
		state.wordck = state.wordbI & ~state.wordac;
		state.wordbM = state.wordM & state.wordE;
		state.wordbM = state.wordE ^ state.wordbM;
		state.wordbO = state.wordbM ^ state.wordbO;
		state.wordbM = state.wordM & ~state.wordaN;
		state.wordbM = state.wordR ^ state.wordbM;
		state.wordt = state.wordbM ^ state.wordt;
		state.wordt = state.worday | state.wordt;
		state.wordbQ = state.wordM & state.wordbQ;
		state.wordbQ = state.wordbw ^ state.wordbQ;
		// wordbD is read at its incoming value to build this wordbM chain. It is rewritten itself
		// only after the wordj update, and the chain ends by XOR-updating wordbi.
		state.wordbM = state.wordbD & ~state.wordM;
		state.wordbM = state.wordaO ^ state.wordbM;
		state.wordbM = state.wordbM & ~state.wordbC;
		state.wordbM = state.wordbj ^ state.wordbM;
		state.wordbM = state.wordae & ~state.wordbM;
		state.wordbM = state.wordaW ^ state.wordbM;
		state.wordbi = state.wordbM ^ state.wordbi;
		state.wordbM = state.wordM & state.wordE;
		state.wordbM = state.wordbM & ~state.wordac;
		state.wordaW = state.wordM & ~state.wordE;
		state.wordaW = state.wordR ^ state.wordaW;
		state.wordaW = state.wordaW & ~state.wordac;
		state.wordaW = state.wordba ^ state.wordaW;
		state.wordaW = state.wordaW & ~state.worday;
		state.wordaW = state.wordd ^ state.wordaW;
		// The OR forces wordaW to 1 where wordU is 1. In those positions, the later XOR of wordt
		// into wordaW makes the contribution to wordj the complement of wordt.
		state.wordaW = state.wordU | state.wordaW;
		state.wordd = state.wordM & state.wordbw;
		state.wordr = state.wordd ^ state.wordr;
		state.wordr = state.wordae & state.wordr;
		state.wordd = state.wordM & ~state.wordci;
		state.wordd = state.wordbJ ^ state.wordd;
		state.wordba = state.wordac | state.wordd;
		state.wordbM = state.wordd ^ state.wordbM;
		// wordbU is widened by wordM, filtered with ~wordbC, and XORed with wordaK while wordaK
		// still holds its wordr-based value; wordaK is rebuilt from wordci on the next lines, and
		// wordbU waits until the wordbD chain needs it for wordad.
		state.wordbU = state.wordbU | state.wordM;
		state.wordbU = state.wordaJ ^ state.wordbU;
		state.wordbU = state.wordbU & ~state.wordbC;
		state.wordbU = state.wordaK ^ state.wordbU;
		state.wordaK = state.wordM & state.wordci;
		state.wordaK = state.wordbJ ^ state.wordaK;
		state.wordB = state.wordaK ^ state.wordB;
		state.wordB = state.worday | state.wordB;
		state.wordB = state.wordbO ^ state.wordB;
		// wordB is forced to 1 where wordU is 1. wordaN gets the same OR a little further down,
		// while wordaf is instead cleared where wordU is 1.
		state.wordB = state.wordB | state.wordU;
		state.wordbO = state.wordM & state.wordcb;
		state.wordbO = state.wordbJ ^ state.wordbO;
		state.wordan = state.wordM & state.wordan;
		state.wordan = state.wordas ^ state.wordan;
		state.wordbN = state.wordan ^ state.wordbN;
		state.wordan = state.wordM & ~state.wordbJ;
		state.wordan = state.wordcb ^ state.wordan;
		state.wordbS = state.wordan ^ state.wordbS;
		state.wordck = state.wordan ^ state.wordck;
		state.wordck = state.wordck & ~state.worday;
		state.wordaf = state.wordaf | state.wordM;
		state.wordaf = state.wordas ^ state.wordaf;
		state.wordaf = state.wordbC | state.wordaf;
		state.wordaf = state.wordaM ^ state.wordaf;
		state.wordaf = state.wordae & state.wordaf;
		state.wordaf = state.wordbN ^ state.wordaf;
		// wordZ is XOR-updated with the wordaf chain, and wordaf is rebuilt from wordM & wordE
		// right after.
		state.wordZ = state.wordaf ^ state.wordZ;
		state.wordaf = state.wordM & state.wordE;
		state.wordaf = state.wordaN ^ state.wordaf;
		state.wordaN = state.wordac & ~state.wordaf;
		state.wordaN = state.wordan ^ state.wordaN;
		state.wordaN = state.wordaN & ~state.worday;
		state.wordaN = state.wordbM ^ state.wordaN;
		state.wordaN = state.wordU | state.wordaN;
		state.wordaf = state.wordac | state.wordaf;
		state.wordaf = state.wordbI ^ state.wordaf;
		state.wordaf = state.worday | state.wordaf;
		state.wordaf = state.wordbS ^ state.wordaf;
		state.wordaf = state.wordaf & ~state.wordU;
		state.wordbS = state.wordM & ~state.wordao;
		state.wordbS = state.wordac | state.wordbS;
		state.wordbS = state.wordbO ^ state.wordbS;
		state.wordt = state.wordbS ^ state.wordt;
		state.wordaW = state.wordt ^ state.wordaW;
		// wordj is XOR-updated with the combined wordt and wordaW terms. It is then paired with
		// wordbE and wordal for the masks that gate wordaL, and later with wordbl when wordE is
		// built.
		state.wordj = state.wordaW ^ state.wordj;
		state.wordaW = state.wordj ^ state.wordbE;
		state.wordt = state.wordaW & ~state.wordal;
		state.wordbS = state.wordbE & ~state.wordj;
		state.wordbO = state.wordbS & state.wordal;
		// wordbI repeats wordbS (wordbE & ~wordj). The two later diverge, because wordbS is
		// rebuilt from wordM while wordbI is XORed with wordbl.
		state.wordbI = state.wordbE & ~state.wordj;
		// (wordbE & wordj) ^ wordj is wordj & ~wordbE. For wordj=1100 and wordbE=1010 the result
		// is 0100.
		state.wordbM = state.wordbE & state.wordj;
		state.wordbM = state.wordj ^ state.wordbM;
		state.wordt = state.wordbM ^ state.wordt;
		state.wordt = state.wordaL & ~state.wordt;
		state.wordbD = state.wordM & ~state.wordbD;
		state.wordbD = state.wordbw ^ state.wordbD;
		state.wordbD = state.wordbC | state.wordbD;
		state.wordbD = state.wordbQ ^ state.wordbD;
		state.wordbD = state.wordae & ~state.wordbD;
		state.wordbD = state.wordbU ^ state.wordbD;
		// wordad becomes the selector for the next block. Each mask from the wordF block is
		// combined with wordad, then gated with wordV and with wordaL, and summed into wordaI,
		// wordk, wordbu and wordcF.
		state.wordad = state.wordbD ^ state.wordad;
		state.wordbK = state.wordbK & state.wordad;
		state.wordbK = state.wordbX ^ state.wordbK;
		state.wordbK = state.wordV & ~state.wordbK;
		state.wordcx = state.wordad | state.wordcx;
		state.wordcx = state.wordbX ^ state.wordcx;
		state.wordaH = state.wordcx ^ state.wordaH;
		// wordag keeps its wordN & ~wordF value only where wordad is 0, before the XOR with wordbR
		// and the AND with wordV.
		state.wordag = state.wordag & ~state.wordad;
		state.wordag = state.wordbR ^ state.wordag;
		state.wordag = state.wordV & state.wordag;
		state.wordcx = state.wordcy & state.wordad;
		state.wordcx = state.wordce ^ state.wordcx;
		state.wordbK = state.wordcx ^ state.wordbK;
		state.wordbK = state.wordaL & ~state.wordbK;
		state.wordbK = state.wordaH ^ state.wordbK;
		// wordaI is XOR-updated here. Its new value gates the wordy-dependent block near the end
		// of the call, so this update must stay ahead of that block.
		state.wordaI = state.wordbK ^ state.wordaI;
		state.wordbK = state.wordad & state.wordbR;
		state.wordbK = state.wordal ^ state.wordbK;
		state.wordcF = state.wordad & ~state.wordcF;
		state.wordcF = state.wordi ^ state.wordcF;
		state.wordcF = state.wordV & ~state.wordcF;
		state.wordcC = state.wordcC & state.wordad;
		state.wordcC = state.wordcA ^ state.wordcC;
		state.wordcC = state.wordV & ~state.wordcC;
		state.wordcC = state.wordbK ^ state.wordcC;
		state.wordbK = state.wordcB & state.wordad;
		state.wordbK = state.wordcD ^ state.wordbK;
		state.wordbK = state.wordV & state.wordbK;
		state.wordcD = state.wordad | state.wordal;
		state.wordcD = state.wordaR ^ state.wordcD;
		state.wordcA = state.wordad & ~state.wordaR;
		state.wordcA = state.wordbZ ^ state.wordcA;
		state.wordcA = state.wordV & state.wordcA;
		state.wordcA = state.wordcD ^ state.wordcA;
		state.wordcE = state.wordcE & ~state.wordad;
		state.wordcE = state.wordbR ^ state.wordcE;
		state.wordcy = state.wordad & ~state.wordcy;
		state.wordcy = state.wordal ^ state.wordcy;
		state.wordcF = state.wordcy ^ state.wordcF;
		state.wordcF = state.wordaL & ~state.wordcF;
		state.wordcF = state.wordcA ^ state.wordcF;
		// The XOR with wordae finishes wordcF. wordae is first overwritten only later, in the
		// wordbn block, so this reads the value that was passed in.
		state.wordcF = state.wordcF ^ state.wordae;
		state.wordcw = state.wordad & ~state.wordcw;
		state.wordcw = state.wordaR ^ state.wordcw;
		state.wordag = state.wordcw ^ state.wordag;
		state.words = state.words & state.wordad;
		state.words = state.wordW ^ state.words;
		state.wordbK = state.words ^ state.wordbK;
		state.wordbK = state.wordaL & ~state.wordbK;
		state.wordbK = state.wordcC ^ state.wordbK;
		state.wordk = state.wordbK ^ state.wordk;
		state.wordcB = state.wordcB & state.wordad;
		state.wordcB = state.wordcz ^ state.wordcB;
		state.wordcB = state.wordV & ~state.wordcB;
		state.wordcB = state.wordcE ^ state.wordcB;
		state.wordcB = state.wordaL & state.wordcB;
		state.wordcB = state.wordag ^ state.wordcB;
		// Steps above this point, such as the wordh and wordV terms, used the incoming wordbu.
		// Steps below it, including the final masks built from wordA, use this updated value.
		state.wordbu = state.wordcB ^ state.wordbu;
		state.wordaS = state.wordM & ~state.wordaS;
		state.wordaS = state.wordaq ^ state.wordaS;
		state.wordaS = state.wordaS & ~state.wordbC;
		state.wordaq = state.wordM & ~state.wordE;
		state.wordaq = state.wordbJ ^ state.wordaq;
		state.wordaq = state.wordaq & state.wordac;
		state.wordaq = state.wordbB ^ state.wordaq;
		state.wordbB = state.wordM & ~state.wordci;
		state.wordbB = state.wordbv ^ state.wordbB;
		state.wordba = state.wordbB ^ state.wordba;
		state.wordck = state.wordba ^ state.wordck;
		state.wordaf = state.wordck ^ state.wordaf;
		// wordbz is XOR-updated here, after worda was masked with its incoming value. The wordbn
		// block further down gates with this updated wordbz.
		state.wordbz = state.wordaf ^ state.wordbz;
		state.wordbv = state.wordM & state.wordbv;
		state.wordbv = state.wordE ^ state.wordbv;
		state.wordbv = state.wordac | state.wordbv;
		state.wordbv = state.wordd ^ state.wordbv;
		state.wordbv = state.wordbv & ~state.worday;
		state.wordbv = state.wordaq ^ state.wordbv;
		state.wordaN = state.wordbv ^ state.wordaN;
		// wordbr is XOR-updated, and wordaN and wordbv are rebuilt from it at once: wordaN as
		// wordbr | wordH, wordbv as wordbY & ~wordbr.
		state.wordbr = state.wordaN ^ state.wordbr;
		state.wordaN = state.wordbr | state.wordH;
		state.wordbv = state.wordbY & ~state.wordbr;
		state.wordao = state.wordM & ~state.wordao;
		state.wordao = state.wordbx ^ state.wordao;
		state.wordby = state.wordao ^ state.wordby;
		state.wordby = state.worday | state.wordby;
		state.wordby = state.wordbh ^ state.wordby;
		state.wordB = state.wordby ^ state.wordB;
		// wordaj is XOR-updated and then split against wordh, wordL, wordF and wordp into masks
		// for the wordD and wordx blocks. Example: with wordaj=0110 and wordF=1100, wordbB = 1110,
		// wordcE = 0100 and wordcz = wordF & ~wordcE = 1000.
		state.wordaj = state.wordB ^ state.wordaj;
		state.wordB = state.wordaj & ~state.wordh;
		state.wordby = state.wordaj & state.wordh;
		state.wordby = state.wordL ^ state.wordby;
		state.wordbh = state.wordaj & state.wordbH;
		state.wordao = state.wordaj & state.wordh;
		state.wordao = state.wordbL ^ state.wordao;
		state.wordbx = state.wordF & ~state.wordaj;
		state.wordaq = state.wordaj & ~state.wordp;
		state.wordd = state.wordaj & state.wordaA;
		state.wordd = state.wordbH ^ state.wordd;
		state.wordaf = state.wordaj & ~state.wordh;
		state.wordaf = state.wordbH ^ state.wordaf;
		state.wordck = state.wordaj & ~state.wordL;
		state.wordck = state.wordbL ^ state.wordck;
		state.wordba = state.wordaa ^ state.wordaj;
		state.wordbB = state.wordaj | state.wordF;
		// (wordaj | wordF) & ~wordF is wordaj & ~wordF. This wordbJ is read against wordx before
		// it is reassigned.
		state.wordbJ = state.wordbB & ~state.wordF;
		state.wordcB = state.wordp | state.wordbB;
		state.wordag = state.wordbB & ~state.wordp;
		state.wordcE = state.wordaj & state.wordF;
		state.wordcz = state.wordF & ~state.wordcE;
		state.wordbK = state.wordcz & ~state.wordp;
		state.wordcC = state.wordp | state.wordcz;
		state.words = state.wordbL ^ state.wordaj;
		state.wordW = state.wordaj & state.wordh;
		state.wordcw = state.wordaj ^ state.wordF;
		state.wordaR = state.wordaj & ~state.wordbH;
		state.wordaR = state.wordh ^ state.wordaR;
		state.wordaa = state.wordaj & ~state.wordaa;
		state.wordaa = state.wordL ^ state.wordaa;
		state.wordcA = state.wordaj & state.wordaA;
		state.wordcA = state.wordh ^ state.wordcA;
		state.wordcy = state.wordaj & ~state.wordF;
		state.wordcy = state.wordcy & ~state.wordp;
		state.wordbR = state.wordaj & state.wordcj;
		state.wordbR = state.wordbH ^ state.wordbR;
		state.wordcD = state.wordaj & state.wordh;
		state.wordcD = state.wordbH ^ state.wordcD;
		// wordbH now holds a wordM term. Its earlier wordh & wordL value was last read when wordcD
		// was built just above.
		state.wordbH = state.wordM & ~state.wordE;
		state.wordbH = state.wordbj ^ state.wordbH;
		state.wordaS = state.wordbH ^ state.wordaS;
		state.wordr = state.wordaS ^ state.wordr;
		// wordD is XOR-updated and becomes the selector for the following block, together with
		// wordab, used as an OR or AND-NOT filter, and wordT, used as an AND-NOT gate. That block
		// produces the updates to wordc, wordcd, worde and wordw.
		state.wordD = state.wordr ^ state.wordD;
		state.wordr = state.wordD & ~state.wordh;
		state.wordr = state.wordby ^ state.wordr;
		state.wordcA = state.wordcA & ~state.wordD;
		state.wordcA = state.words ^ state.wordcA;
		state.words = state.wordbh & ~state.wordD;
		state.words = state.wordL ^ state.words;
		state.words = state.words & ~state.wordab;
		state.wordbR = state.wordbR & ~state.wordD;
		state.wordbR = state.wordW ^ state.wordbR;
		state.wordbL = state.wordbL | state.wordD;
		state.wordbL = state.wordao ^ state.wordbL;
		state.wordbL = state.wordbL & ~state.wordab;
		state.wordao = state.wordcD & ~state.wordD;
		state.wordao = state.wordaA ^ state.wordao;
		state.wordao = state.wordao & ~state.wordab;
		state.wordaA = state.wordcj & ~state.wordD;
		state.wordaA = state.wordcD ^ state.wordaA;
		state.wordaA = state.wordaA & ~state.wordab;
		state.wordaA = state.wordbR ^ state.wordaA;
		// Each gated version here has the form wordT & ~x, so positions where wordT is 0 take
		// nothing from it. The same gate is applied to wordao and twice to wordaA and wordbL
		// further on.
		state.wordaA = state.wordT & ~state.wordaA;
		state.wordbR = state.wordD & ~state.wordh;
		state.wordbR = state.wordcj ^ state.wordbR;
		state.wordcj = state.wordd & ~state.wordD;
		state.wordcj = state.wordaa ^ state.wordcj;
		state.wordao = state.wordcj ^ state.wordao;
		state.wordao = state.wordT & ~state.wordao;
		state.wordcj = state.wordv & ~state.wordD;
		state.wordaa = state.wordD | state.wordba;
		state.wordaa = state.wordaa & ~state.wordab;
		state.wordck = state.wordck | state.wordD;
		state.wordck = state.wordaf ^ state.wordck;
		state.wordck = state.wordab | state.wordck;
		state.wordck = state.wordr ^ state.wordck;
		state.wordaA = state.wordck ^ state.wordaA;
		// wordc takes the XOR of the wordck and wordaA strands; wordaA is then rebuilt from wordD
		// & wordB.
		state.wordc = state.wordaA ^ state.wordc;
		state.wordaA = state.wordD & state.wordB;
		state.wordaA = state.wordaA & ~state.wordab;
		state.wordaA = state.wordbR ^ state.wordaA;
		state.wordaA = state.wordT & ~state.wordaA;
		state.wordbR = state.wordaR & ~state.wordD;
		state.wordbR = state.wordby ^ state.wordbR;
		state.wordaa = state.wordbR ^ state.wordaa;
		state.wordao = state.wordaa ^ state.wordao;
		state.wordcd = state.wordao ^ state.wordcd;
		state.wordbh = state.wordD & ~state.wordbh;
		state.wordbh = state.wordaR ^ state.wordbh;
		state.words = state.wordbh ^ state.words;
		state.wordba = state.wordD & ~state.wordba;
		state.wordba = state.wordby ^ state.wordba;
		state.wordbL = state.wordba ^ state.wordbL;
		state.wordbL = state.wordT & ~state.wordbL;
		state.wordbL = state.words ^ state.wordbL;
		state.worde = state.wordbL ^ state.worde;
		state.wordB = state.wordD & state.wordB;
		state.wordB = state.wordd ^ state.wordB;
		state.wordB = state.wordab | state.wordB;
		state.wordB = state.wordcA ^ state.wordB;
		state.wordaA = state.wordB ^ state.wordaA;
		state.wordw = state.wordaA ^ state.wordw;
		// wordcF and the updated wordw are paired into OR, XOR, AND-NOT and AND masks. These masks
		// are selected by wordo once it is updated in the wordbn block.
		state.wordaA = state.wordcF | state.wordw;
		state.wordB = state.wordcF ^ state.wordw;
		state.wordcA = state.wordcF & ~state.wordw;
		state.wordd = state.wordcA | state.wordw;
		state.wordbL = state.wordw & ~state.wordcF;
		// wordbL is wordw & ~wordcF, so wordw & ~wordbL leaves wordw & wordcF, the same value as
		// wordba on the next line.
		state.words = state.wordw & ~state.wordbL;
		state.wordba = state.wordw & state.wordcF;
		// wordat reads worda as masked near the start of the call. The chain through wordbk and
		// wordaY ends in the update of wordS.
		state.wordat = state.worda ^ state.wordat;
		state.wordbk = state.wordat ^ state.wordbk;
		state.wordbk = state.wordbn & ~state.wordbk;
		state.wordbk = state.wordaQ ^ state.wordbk;
		state.wordaY = state.wordbk ^ state.wordaY;
		state.wordS = state.wordaY ^ state.wordS;
		// wordaY starts as wordS & ~wordbC. wordbk is taken from that value, and the next line
		// stores the same result back into wordaY, so both hold wordS & ~wordbC & ~wordbs.
		state.wordaY = state.wordS & ~state.wordbC;
		state.wordbk = state.wordaY & ~state.wordbs;
		state.wordaY = state.wordaY & ~state.wordbs;
		state.wordaQ = state.wordbC | state.wordS;
		state.wordat = state.wordbs | state.wordaQ;
		state.wordat = state.wordaQ ^ state.wordat;
		state.wordaE = state.wordat ^ state.wordaE;
		// The OR with wordK forces ones where wordK is 1. wordaV, wordaX, wordau, wordaR and
		// wordch get the same OR, while wordat is instead cleared where wordK is 1. wordK itself
		// is XOR-updated only after this block.
		state.wordaE = state.wordK | state.wordaE;
		state.wordat = state.wordaQ & ~state.wordbC;
		state.wordat = state.wordbs | state.wordat;
		state.wordaY = state.wordaQ ^ state.wordaY;
		state.wordaY = state.wordae & ~state.wordaY;
		state.wordaY = state.wordbC ^ state.wordaY;
		state.wordcg = state.wordaY ^ state.wordcg;
		state.wordcg = state.wordbe | state.wordcg;
		state.wordaY = state.wordbC & ~state.wordS;
		state.wordaV = state.wordaY ^ state.wordaV;
		state.wordaV = state.wordae & state.wordaV;
		state.wordaE = state.wordaV ^ state.wordaE;
		state.wordaE = state.wordaE & ~state.wordbe;
		state.wordaV = state.wordaY & ~state.wordbs;
		state.wordaV = state.wordaV & ~state.wordae;
		state.wordaV = state.wordK | state.wordaV;
		state.wordaY = state.wordaY & ~state.wordbs;
		state.wordaY = state.wordaQ ^ state.wordaY;
		state.wordaX = state.wordaY ^ state.wordaX;
		state.wordaX = state.wordK | state.wordaX;
		state.wordaY = state.wordS ^ state.wordbC;
		state.worda = state.wordbs | state.wordaY;
		state.worda = state.wordaQ ^ state.worda;
		state.wordby = state.wordae & ~state.worda;
		state.wordbk = state.wordaY ^ state.wordbk;
		state.wordbk = state.wordae | state.wordbk;
		state.wordbh = state.wordS & state.wordbC;
		state.wordau = state.wordbh ^ state.wordau;
		state.wordau = state.wordK | state.wordau;
		state.wordaR = state.wordbh & ~state.wordbs;
		state.wordaR = state.wordaQ ^ state.wordaR;
		state.wordaR = state.wordK | state.wordaR;
		state.wordao = state.wordbs | state.wordbh;
		state.wordao = state.wordbh ^ state.wordao;
		state.wordch = state.wordao ^ state.wordch;
		state.wordch = state.wordK | state.wordch;
		state.wordao = state.wordbh & state.wordae;
		state.wordaa = state.wordbs | state.wordbh;
		state.wordaa = state.wordaY ^ state.wordaa;
		state.wordao = state.wordaa ^ state.wordao;
		state.wordaV = state.wordao ^ state.wordaV;
		state.wordao = state.wordbC & ~state.wordbh;
		state.wordaa = state.wordbs | state.wordao;
		state.wordaa = state.wordae & ~state.wordaa;
		state.wordbR = state.wordbs | state.wordao;
		state.wordbR = state.wordaQ ^ state.wordbR;
		state.wordaa = state.wordbR ^ state.wordaa;
		state.wordaR = state.wordaa ^ state.wordaR;
		state.wordaR = state.wordaR & ~state.wordbe;
		state.wordat = state.wordao ^ state.wordat;
		state.wordca = state.wordat ^ state.wordca;
		state.wordau = state.wordca ^ state.wordau;
		state.wordcg = state.wordau ^ state.wordcg;
		// wordx is XOR-updated and mixed with the wordaj masks, gated by wordh and wordN, to give
		// the updates of wordG, wordY and wordac.
		state.wordx = state.wordcg ^ state.wordx;
		state.wordcg = state.wordbJ ^ state.wordx;
		state.wordau = state.wordp | state.wordcg;
		state.wordca = state.wordcg & state.wordp;
		state.wordca = state.wordcg ^ state.wordca;
		state.wordca = state.wordh & ~state.wordca;
		state.wordcg = state.wordx & ~state.wordcE;
		state.wordcg = state.wordbB ^ state.wordcg;
		state.wordaq = state.wordcg ^ state.wordaq;
		state.wordaq = state.wordh & ~state.wordaq;
		state.wordao = state.wordx & state.wordcw;
		state.wordao = state.wordbB ^ state.wordao;
		state.wordao = state.wordp | state.wordao;
		state.wordaa = state.wordx & ~state.wordbB;
		state.wordaa = state.wordbx ^ state.wordaa;
		state.wordau = state.wordaa ^ state.wordau;
		state.wordau = state.wordh & ~state.wordau;
		state.wordaa = state.wordx & state.wordaj;
		state.wordao = state.wordaa ^ state.wordao;
		state.wordau = state.wordao ^ state.wordau;
		state.wordau = state.wordN & state.wordau;
		state.wordao = state.wordx & ~state.wordcE;
		state.wordao = state.wordbx ^ state.wordao;
		state.wordcy = state.wordao ^ state.wordcy;
		state.wordaq = state.wordcy ^ state.wordaq;
		state.wordaq = state.wordN & state.wordaq;
		state.wordcy = state.wordx & state.wordaj;
		state.wordcy = state.wordF ^ state.wordcy;
		state.wordbK = state.wordcy ^ state.wordbK;
		state.wordbK = state.wordh & state.wordbK;
		state.wordcy = state.wordx & ~state.wordbB;
		state.wordcy = state.wordbJ ^ state.wordcy;
		state.wordbK = state.wordcy ^ state.wordbK;
		state.wordbK = state.wordN & ~state.wordbK;
		state.wordcw = state.wordx & ~state.wordcw;
		state.wordcw = state.wordcE ^ state.wordcw;
		state.wordag = state.wordcw ^ state.wordag;
		state.wordcw = state.wordx & state.wordbB;
		state.wordcw = state.wordcz ^ state.wordcw;
		state.wordcC = state.wordcw ^ state.wordcC;
		state.wordcC = state.wordh & state.wordcC;
		state.wordaF = state.wordcw ^ state.wordaF;
		state.wordaD = state.wordaF ^ state.wordaD;
		state.wordbK = state.wordaD ^ state.wordbK;
		// wordbK takes the incoming wordbs by XOR here, before wordbs is updated in the wordbl
		// block.
		state.wordbK = state.wordbK ^ state.wordbs;
		state.wordaD = state.wordx & state.wordaj;
		state.wordaD = state.wordaj ^ state.wordaD;
		state.wordaD = state.wordaD & state.wordp;
		state.wordaD = state.wordh & ~state.wordaD;
		state.wordaD = state.wordag ^ state.wordaD;
		state.wordag = state.wordx & ~state.wordbB;
		state.wordag = state.wordbB ^ state.wordag;
		state.wordcB = state.wordag ^ state.wordcB;
		state.wordcB = state.wordh & state.wordcB;
		state.wordcB = state.wordN & ~state.wordcB;
		state.wordcB = state.wordaD ^ state.wordcB;
		state.wordG = state.wordcB ^ state.wordG;
		// wordcB, wordaD and wordag all start as the same wordG & ~wordcd. They become different
		// only when each is combined with a different term (wordcq, a wordy-gated value and
		// wordcv) further down.
		state.wordcB = state.wordG & ~state.wordcd;
		state.wordaD = state.wordG & ~state.wordcd;
		state.wordag = state.wordG & ~state.wordcd;
		// (wordcd | wordG) ^ wordG is wordcd & ~wordG.
		state.wordbB = state.wordcd | state.wordG;
		state.wordbB = state.wordG ^ state.wordbB;
		state.wordaF = state.wordcd | state.wordG;
		state.wordcw = state.wordx & ~state.wordaj;
		state.wordcw = state.wordbJ ^ state.wordcw;
		state.wordbJ = state.wordcw ^ state.wordp;
		state.wordcC = state.wordbJ ^ state.wordcC;
		state.wordaq = state.wordcC ^ state.wordaq;
		// wordY is XOR-updated and paired with worde. wordcz is worde & ~wordY, so wordcE, worde &
		// ~wordcz, reduces to worde & wordY, the same value as wordcC.
		state.wordY = state.wordaq ^ state.wordY;
		state.wordaq = state.worde | state.wordY;
		state.wordcC = state.wordY & state.worde;
		state.wordbJ = state.wordY ^ state.worde;
		state.wordcz = state.worde & ~state.wordY;
		state.wordcE = state.worde & ~state.wordcz;
		state.wordcy = state.wordY & ~state.worde;
		state.wordao = state.worde | state.wordcy;
		state.wordcw = state.wordp | state.wordcw;
		state.wordcw = state.wordcg ^ state.wordcw;
		state.wordca = state.wordcw ^ state.wordca;
		state.wordau = state.wordca ^ state.wordau;
		// wordac is updated last in this block. The selections that used wordac after the wordM
		// update had already read its incoming value.
		state.wordac = state.wordau ^ state.wordac;
		// The wordat, wordbh and wordch chains reuse their K-gated values, and wordbn is
		// XOR-updated. wordbn then drives the next block together with wordbE, wordl, wordcf,
		// wordP, wordbz and wordbi.
		state.wordat = state.wordae | state.wordat;
		state.wordat = state.worda ^ state.wordat;
		state.wordat = state.wordat & ~state.wordK;
		state.wordbh = state.wordae | state.wordbh;
		state.wordch = state.wordbh ^ state.wordch;
		state.wordch = state.wordbe | state.wordch;
		state.wordch = state.wordaV ^ state.wordch;
		state.wordbn = state.wordch ^ state.wordbn;
		state.wordch = state.wordbn & ~state.wordbE;
		state.wordaV = state.wordch & ~state.wordl;
		state.wordaV = state.wordbn ^ state.wordaV;
		state.wordbh = state.wordcf | state.wordaV;
		state.wordbh = state.wordbn ^ state.wordbh;
		state.wordbh = state.wordP | state.wordbh;
		state.wordae = state.wordch & ~state.wordcf;
		state.worda = state.wordch & ~state.wordcf;
		// wordcc is rebuilt from wordbn and the incoming wordcc. wordb is then replaced by wordbz
		// & wordcc, so the incoming wordb is read only once, in the XOR just before.
		state.wordcc = state.wordbn & ~state.wordcc;
		state.wordcc = state.wordb ^ state.wordcc;
		state.wordb = state.wordbz & state.wordcc;
		state.wordau = state.wordbn | state.wordap;
		state.wordau = state.wordau & ~state.wordbz;
		state.wordau = state.wordcc ^ state.wordau;
		state.wordcc = state.wordbE & ~state.wordbn;
		state.wordca = state.wordcc & ~state.wordl;
		state.wordcw = state.wordca & ~state.wordcf;
		state.wordca = state.wordcf | state.wordca;
		state.wordbA = state.wordbn | state.wordbA;
		state.wordbA = state.wordam ^ state.wordbA;
		state.wordb = state.wordbA ^ state.wordb;
		state.wordbA = state.wordbE | state.wordbn;
		state.wordcg = state.wordl | state.wordbA;
		state.wordbx = state.wordcf | state.wordbA;
		state.wordbx = state.wordbA ^ state.wordbx;
		state.wordaa = state.wordbA & ~state.wordl;
		state.wordaa = state.wordbE ^ state.wordaa;
		state.worda = state.wordaa ^ state.worda;
		state.worda = state.wordP | state.worda;
		state.wordaa = state.wordbA & ~state.wordl;
		state.wordbR = state.wordbA & ~state.wordl;
		state.wordaQ = state.wordbA & ~state.wordbn;
		state.wordck = state.wordl | state.wordaQ;
		state.wordck = state.wordch ^ state.wordck;
		state.wordr = state.wordbA & ~state.wordl;
		state.wordr = state.wordcf | state.wordr;
		state.wordcm = state.wordbn & state.wordcm;
		state.wordcm = state.wordbz & ~state.wordcm;
		state.wordaf = state.wordbE & state.wordbn;
		state.wordcD = state.wordaf & ~state.wordl;
		state.wordcD = state.wordbn ^ state.wordcD;
		state.wordW = state.wordcf | state.wordcD;
		state.wordcD = state.wordcD & state.wordcf;
		state.wordcD = state.wordbn ^ state.wordcD;
		state.wordcD = state.wordP | state.wordcD;
		state.wordaS = state.wordbn & ~state.wordaf;
		state.wordbH = state.wordl | state.wordaS;
		state.wordbH = state.wordbA ^ state.wordbH;
		state.wordca = state.wordbH ^ state.wordca;
		state.wordbh = state.wordca ^ state.wordbh;
		state.wordbR = state.wordaS ^ state.wordbR;
		state.wordav = state.wordbR ^ state.wordav;
		state.wordav = state.wordav & ~state.wordP;
		state.wordav = state.wordbx ^ state.wordav;
		state.wordav = state.wordbi & ~state.wordav;
		state.wordcw = state.wordaf ^ state.wordcw;
		state.wordbx = state.wordaf & ~state.wordl;
		state.wordbx = state.wordcc ^ state.wordbx;
		state.wordcc = state.wordl | state.wordbn;
		state.wordcc = state.wordbA ^ state.wordcc;
		state.wordcc = state.wordcf & ~state.wordcc;
		state.wordcc = state.wordbn ^ state.wordcc;
		state.wordcc = state.wordcc & ~state.wordP;
		state.wordg = state.wordg & ~state.wordbn;
		state.wordaw = state.wordbn & state.wordaw;
		state.wordaw = state.wordaU ^ state.wordaw;
		state.wordaw = state.wordbz & state.wordaw;
		state.wordaw = state.wordcu ^ state.wordaw;
		state.wordaw = state.wordcf | state.wordaw;
		state.wordaw = state.wordb ^ state.wordaw;
		// This is the second XOR into wordQ in this call. The first one fed the wordh and wordV
		// terms, and this one feeds the wordQ-gated masks at the end.
		state.wordQ = state.wordaw ^ state.wordQ;
		state.wordaw = state.wordQ & ~state.wordcE;
		state.wordaw = state.wordY ^ state.wordaw;
		state.wordaw = state.wordbu | state.wordaw;
		state.wordb = state.wordQ & ~state.wordcy;
		state.wordcu = state.wordbE ^ state.wordbn;
		state.wordaU = state.wordcu & ~state.wordl;
		state.wordaU = state.wordaf ^ state.wordaU;
		state.wordW = state.wordaU ^ state.wordW;
		state.wordcD = state.wordW ^ state.wordcD;
		state.wordcg = state.wordcu ^ state.wordcg;
		state.wordr = state.wordcg ^ state.wordr;
		state.worda = state.wordr ^ state.worda;
		state.wordav = state.worda ^ state.wordav;
		// wordo is XOR-updated and immediately used to select among the wordcF and wordw masks.
		state.wordo = state.wordav ^ state.wordo;
		// (wordo & wordcF) ^ wordcF is wordcF & ~wordo. For wordo=1010 and wordcF=0110 the result
		// is 0100.
		state.wordav = state.wordo & state.wordcF;
		state.wordav = state.wordcF ^ state.wordav;
		state.worda = state.wordaA ^ state.wordo;
		state.wordr = state.wordo & state.wordcF;
		state.wordr = state.wordw ^ state.wordr;
		state.wordcg = state.wordo & state.wordbL;
		state.wordW = state.wordo & ~state.wordcF;
		state.wordW = state.wordcF ^ state.wordW;
		state.wordaU = state.wordo & state.wordw;
		state.wordaU = state.wordbL ^ state.wordaU;
		state.wordaf = state.wordo & state.wordcA;
		state.wordaf = state.wordd ^ state.wordaf;
		state.wordd = state.wordo & state.wordd;
		state.wordd = state.wordba ^ state.wordd;
		state.wordbA = state.wordo & ~state.wordB;
		state.wordbA = state.wordbL ^ state.wordbA;
		state.wordbR = state.wordo & ~state.wordcF;
		state.wordbR = state.wordw ^ state.wordbR;
		state.wordaS = state.wordo & ~state.wordcF;
		state.wordaS = state.wordcA ^ state.wordaS;
		state.wordca = state.wordo & state.wordB;
		state.wordca = state.wordB ^ state.wordca;
		state.wordbH = state.wordo & ~state.wordaA;
		state.wordbH = state.wordba ^ state.wordbH;
		state.wordba = state.wordo & state.wordcF;
		state.wordba = state.wordcA ^ state.wordba;
		state.wordcA = state.wordcu & ~state.wordl;
		state.wordcA = state.wordch ^ state.wordcA;
		state.wordae = state.wordcA ^ state.wordae;
		state.wordae = state.wordae & ~state.wordP;
		state.wordae = state.wordbi & ~state.wordae;
		state.wordcA = state.wordcf | state.wordcu;
		state.wordcA = state.wordaV ^ state.wordcA;
		state.wordcA = state.wordcA & ~state.wordP;
		state.wordcA = state.wordcw ^ state.wordcA;
		state.wordcA = state.wordbi & state.wordcA;
		state.wordcA = state.wordbh ^ state.wordcA;
		// wordbb takes the wordcA chain, which is gated by wordbi. wordK then takes the XOR of the
		// wordcc and wordae chains.
		state.wordbb = state.wordcA ^ state.wordbb;
		state.wordaa = state.wordcu ^ state.wordaa;
		state.wordaa = state.wordcf | state.wordaa;
		state.wordaa = state.wordck ^ state.wordaa;
		state.wordcc = state.wordaa ^ state.wordcc;
		state.wordae = state.wordcc ^ state.wordae;
		state.wordK = state.wordae ^ state.wordK;
		// wordcq keeps its bits only where wordbn is 0. The wordcr chain gated by wordbz is then
		// XORed into wordM, the second update of wordM in this call.
		state.wordcq = state.wordcq & ~state.wordbn;
		state.wordaP = state.wordbn & state.wordaP;
		state.wordaP = state.wordbz & state.wordaP;
		state.wordbp = state.wordbn & ~state.wordbp;
		state.wordbp = state.wordcv ^ state.wordbp;
		state.wordbp = state.wordbz & state.wordbp;
		state.wordbp = state.wordg ^ state.wordbp;
		state.wordbp = state.wordcf | state.wordbp;
		state.wordcr = state.wordbn & state.wordcr;
		state.wordcr = state.wordaT ^ state.wordcr;
		state.wordcr = state.wordbz & state.wordcr;
		state.wordcr = state.wordcq ^ state.wordcr;
		state.wordcr = state.wordcf | state.wordcr;
		state.wordcr = state.wordau ^ state.wordcr;
		state.wordM = state.wordcr ^ state.wordM;
		state.wordcr = state.wordcf | state.wordbn;
		state.wordcr = state.wordbx ^ state.wordcr;
		state.wordcr = state.wordP | state.wordcr;
		state.wordcs = state.wordbn & ~state.wordcs;
		state.wordcs = state.wordai ^ state.wordcs;
		state.wordai = state.wordl | state.wordbn;
		state.wordai = state.wordcf | state.wordai;
		state.wordai = state.wordaQ ^ state.wordai;
		state.wordcr = state.wordai ^ state.wordcr;
		state.wordcr = state.wordbi & ~state.wordcr;
		state.wordcr = state.wordcD ^ state.wordcr;
		// worday is XOR-updated and split against wordG and wordcd into the masks used with wordy
		// below.
		state.worday = state.wordcr ^ state.worday;
		state.wordcr = state.wordG | state.worday;
		state.wordcD = state.wordcd | state.wordcr;
		// wordcr goes from wordG | worday, to wordcd | that, to an XOR with worday, giving (wordG
		// | wordcd) & ~worday. With worday=1100, wordG=1010 and wordcd=0001 the result is 0011.
		state.wordcr = state.wordcd | state.wordcr;
		state.wordcr = state.worday ^ state.wordcr;
		state.wordai = state.worday ^ state.wordG;
		state.wordaQ = state.wordcd | state.wordai;
		state.wordbx = state.wordai & ~state.wordcd;
		state.wordau = state.wordai ^ state.wordcd;
		state.wordcq = state.wordG & ~state.worday;
		state.wordaT = state.wordG & ~state.wordcq;
		state.wordaT = state.wordcd | state.wordaT;
		state.wordaT = state.wordcq ^ state.wordaT;
		state.wordcB = state.wordcq ^ state.wordcB;
		state.wordbx = state.wordcq ^ state.wordbx;
		state.wordg = state.worday & state.wordG;
		state.wordg = state.wordg ^ state.wordcd;
		state.wordcv = state.worday & ~state.wordG;
		state.wordae = state.wordG | state.wordcv;
		state.wordaQ = state.wordae ^ state.wordaQ;
		state.wordae = state.wordae & ~state.wordcd;
		state.wordae = state.worday ^ state.wordae;
		state.wordcc = state.wordcd | state.wordcv;
		state.wordcc = state.wordai ^ state.wordcc;
		state.wordai = state.wordcv & ~state.wordcd;
		state.wordag = state.wordcv ^ state.wordag;
		state.wordcp = state.wordbn & ~state.wordcp;
		state.wordcp = state.wordbY ^ state.wordcp;
		state.wordcp = state.wordbz & ~state.wordcp;
		state.wordcp = state.wordcs ^ state.wordcp;
		state.wordbp = state.wordcp ^ state.wordbp;
		// wordy takes the wordbp chain and becomes the selector for the block that follows.
		state.wordy = state.wordbp ^ state.wordy;
		// Most terms here have the form wordaI & ~(...) or (...) & wordaI. Where wordaI is 0 they
		// reduce to whichever term is XORed in afterwards.
		state.wordcr = state.wordcr & ~state.wordy;
		state.wordcr = state.wordau ^ state.wordcr;
		state.wordbp = state.wordbB & state.wordy;
		state.wordbp = state.wordaF ^ state.wordbp;
		state.wordbp = state.wordaI & ~state.wordbp;
		state.wordae = state.wordy | state.wordae;
		state.wordaD = state.wordy & ~state.wordaD;
		state.wordaD = state.wordaQ ^ state.wordaD;
		state.wordbB = state.wordbB & state.wordy;
		state.wordbB = state.wordcD ^ state.wordbB;
		state.wordbp = state.wordbB ^ state.wordbp;
		state.wordbB = state.wordcq & ~state.wordy;
		state.wordbB = state.wordcq ^ state.wordbB;
		state.wordbB = state.wordaI & ~state.wordbB;
		state.wordbB = state.wordaD ^ state.wordbB;
		state.wordcc = state.wordy & ~state.wordcc;
		state.wordcc = state.wordau ^ state.wordcc;
		state.wordaF = state.wordy & ~state.wordaF;
		state.wordaF = state.wordbx ^ state.wordaF;
		state.wordaF = state.wordaI & ~state.wordaF;
		state.wordaF = state.wordae ^ state.wordaF;
		state.wordcq = state.wordy & ~state.wordcq;
		state.wordcq = state.worday ^ state.wordcq;
		state.wordcq = state.wordaI & ~state.wordcq;
		state.wordcq = state.wordcr ^ state.wordcq;
		// wordaT is XOR-updated with wordy in place. wordcr is reused as scratch only after its
		// earlier value was consumed by wordcq.
		state.wordaT = state.wordaT ^ state.wordy;
		state.wordcr = state.wordy & ~state.wordg;
		state.wordcr = state.worday ^ state.wordcr;
		state.wordcr = state.wordcr & state.wordaI;
		state.wordcr = state.wordaT ^ state.wordcr;
		state.wordg = state.wordy | state.wordg;
		state.wordg = state.wordau ^ state.wordg;
		state.wordg = state.wordaI & ~state.wordg;
		state.wordau = state.wordG | state.wordy;
		state.wordag = state.wordag & state.wordy;
		state.wordag = state.wordcB ^ state.wordag;
		state.wordag = state.wordaI & ~state.wordag;
		state.wordag = state.wordcc ^ state.wordag;
		state.wordcc = state.wordy & ~state.wordG;
		state.wordai = state.wordai & state.wordy;
		state.wordai = state.wordG ^ state.wordai;
		state.wordg = state.wordai ^ state.wordg;
		state.wordai = state.wordy & ~state.wordG;
		// The wordaP chain ends with an XOR with wordS. wordS still holds its earlier update here,
		// because it is not reassigned until the wordbl block.
		state.wordct = state.wordbn & state.wordct;
		state.wordct = state.wordbG ^ state.wordct;
		state.wordaP = state.wordct ^ state.wordaP;
		state.wordaP = state.wordaP & ~state.wordcf;
		state.wordam = state.wordbn & ~state.wordam;
		state.wordam = state.wordcl ^ state.wordam;
		state.wordcm = state.wordam ^ state.wordcm;
		state.wordaP = state.wordcm ^ state.wordaP;
		state.wordaP = state.wordaP ^ state.wordS;
		// wordbs is updated only now, after wordbK read its incoming value. The wordbs, wordbk,
		// wordat and wordaR chain then updates wordbl.
		state.wordbs = state.wordS & ~state.wordbs;
		state.wordbs = state.wordaY ^ state.wordbs;
		state.wordbk = state.wordbs ^ state.wordbk;
		state.wordat = state.wordbk ^ state.wordat;
		state.wordaR = state.wordat ^ state.wordaR;
		// wordbl is paired with wordj, wordbE and wordal, and gated by wordaL and wordbi. These
		// pairings build wordE and, further on, wordm and wordA.
		state.wordbl = state.wordaR ^ state.wordbl;
		state.wordaR = state.wordj & ~state.wordbl;
		state.wordat = state.wordbE & state.wordaR;
		state.wordbk = state.wordbl & state.wordj;
		state.wordaY = state.wordbE & state.wordbk;
		state.wordaY = state.wordaR ^ state.wordaY;
		state.wordaY = state.wordal | state.wordaY;
		state.wordaR = state.wordj | state.wordbl;
		state.wordaR = state.wordbE & ~state.wordaR;
		state.wordaR = state.wordaR & state.wordal;
		state.wordaR = state.wordaW ^ state.wordaR;
		state.wordaW = state.wordbl & ~state.wordj;
		state.wordS = state.wordbE & state.wordaW;
		state.wordS = state.wordaW ^ state.wordS;
		state.wordS = state.wordS & state.wordal;
		state.wordat = state.wordaW ^ state.wordat;
		state.wordcm = state.wordal | state.wordat;
		state.wordat = state.wordat & state.wordal;
		state.wordaW = state.wordj | state.wordaW;
		state.wordam = state.wordbE & state.wordaW;
		state.wordam = state.wordbk ^ state.wordam;
		state.wordat = state.wordam ^ state.wordat;
		state.wordaW = state.wordaW ^ state.wordbE;
		state.wordaW = state.wordal & state.wordaW;
		state.wordaW = state.wordbM ^ state.wordaW;
		state.wordaW = state.wordaL & ~state.wordaW;
		state.wordbM = state.wordbl & ~state.wordal;
		state.wordbM = state.wordbS ^ state.wordbM;
		state.wordbM = state.wordaL & ~state.wordbM;
		state.wordbM = state.wordat ^ state.wordbM;
		state.wordbM = state.wordbM & ~state.wordbi;
		state.wordat = state.wordbl ^ state.wordj;
		state.wordbO = state.wordat ^ state.wordbO;
		state.wordbO = state.wordaL & state.wordbO;
		state.wordbO = state.wordaR ^ state.wordbO;
		state.wordaR = state.wordbE & ~state.wordat;
		state.wordaR = state.wordj ^ state.wordaR;
		state.wordbS = state.wordal | state.wordaR;
		state.wordaR = state.wordal | state.wordaR;
		state.wordam = state.wordbE & ~state.wordat;
		state.wordam = state.wordbl ^ state.wordam;
		state.wordaR = state.wordam ^ state.wordaR;
		state.wordaR = state.wordaL & ~state.wordaR;
		state.wordaR = state.wordcm ^ state.wordaR;
		state.wordaR = state.wordaR & ~state.wordbi;
		state.wordcm = state.wordbE & ~state.wordat;
		state.wordcm = state.wordal | state.wordcm;
		state.wordbk = state.wordbE & ~state.wordbl;
		state.wordbk = state.wordat ^ state.wordbk;
		state.wordbk = state.wordbk ^ state.wordal;
		state.wordbI = state.wordbl ^ state.wordbI;
		state.wordaY = state.wordbI ^ state.wordaY;
		state.wordt = state.wordaY ^ state.wordt;
		state.wordaR = state.wordt ^ state.wordaR;
		state.wordE = state.wordaR ^ state.wordE;
		// wordr is cleared wherever the updated wordE is 1.
		state.wordr = state.wordr & ~state.wordE;
		state.wordaR = state.wordaL & state.wordbI;
		state.wordaR = state.wordbk ^ state.wordaR;
		state.wordbM = state.wordaR ^ state.wordbM;
		// wordO is XOR-updated and split against wordy and wordG into masks that stay in the
		// state.
		state.wordO = state.wordbM ^ state.wordO;
		state.wordbM = state.wordO ^ state.wordy;
		state.wordaR = state.wordG | state.wordO;
		state.wordaR = state.wordbM ^ state.wordaR;
		state.wordbk = state.wordO & ~state.wordy;
		// wordt and wordaY are both set to wordbk & ~wordG. wordaY then takes an XOR with wordae,
		// while wordt keeps this value.
		state.wordt = state.wordbk & ~state.wordG;
		state.wordaY = state.wordbk & ~state.wordG;
		state.wordcl = state.wordy | state.wordbk;
		state.wordct = state.wordcl & ~state.wordG;
		state.wordbG = state.wordcl & ~state.wordG;
		state.wordbG = state.wordy ^ state.wordbG;
		state.wordai = state.wordbk ^ state.wordai;
		state.wordcB = state.wordbk & ~state.wordG;
		state.wordcB = state.wordy ^ state.wordcB;
		state.wordaT = state.wordO | state.wordy;
		state.wordau = state.wordaT ^ state.wordau;
		state.wordaT = state.wordO & ~state.wordG;
		state.wordae = state.wordy & ~state.wordO;
		state.wordaY = state.wordae ^ state.wordaY;
		state.wordbx = state.wordy & ~state.wordae;
		state.wordct = state.wordbx ^ state.wordct;
		state.wordaD = state.wordG | state.wordbx;
		state.wordaD = state.wordae ^ state.wordaD;
		state.wordcD = state.wordae & ~state.wordG;
		state.wordcD = state.wordcl ^ state.wordcD;
		state.wordcl = state.wordae ^ state.wordG;
		state.wordaQ = state.wordO & ~state.wordG;
		state.wordaQ = state.wordO ^ state.wordaQ;
		state.wordcp = state.wordO & state.wordy;
		state.wordcp = state.wordcp & ~state.wordG;
		state.wordcp = state.wordbx ^ state.wordcp;
		state.wordbS = state.wordbI ^ state.wordbS;
		state.wordbS = state.wordaL & state.wordbS;
		state.wordcm = state.wordbI ^ state.wordcm;
		state.wordbS = state.wordcm ^ state.wordbS;
		state.wordbS = state.wordbS | state.wordbi;
		state.wordbS = state.wordbO ^ state.wordbS;
		// wordm takes the wordbS chain. wordbS is then rebuilt from wordbE & wordbl for the wordA
		// update.
		state.wordm = state.wordbS ^ state.wordm;
		state.wordbS = state.wordbE & state.wordbl;
		state.wordbS = state.wordat ^ state.wordbS;
		state.wordat = state.wordal & state.wordbS;
		state.wordat = state.wordbI ^ state.wordat;
		state.wordaW = state.wordat ^ state.wordaW;
		state.wordbS = state.wordal & ~state.wordbS;
		state.wordbS = state.wordam ^ state.wordbS;
		state.wordbS = state.wordaL & state.wordbS;
		state.wordbS = state.wordS ^ state.wordbS;
		state.wordbS = state.wordbi | state.wordbS;
		state.wordbS = state.wordaW ^ state.wordbS;
		// wordA is XOR-updated, and its new value is split against worde, wordY, wordcy, wordcz
		// and wordbJ under wordQ and wordbu. The terms earlier in the call that read wordA saw its
		// incoming value.
		state.wordA = state.wordbS ^ state.wordA;
		state.wordbS = state.wordA & state.worde;
		state.wordbS = state.worde ^ state.wordbS;
		state.wordbS = state.wordQ & ~state.wordbS;
		// wordS and wordaW are both computed as wordQ & ~wordaW from the value on the line before,
		// so they hold equal values when the method returns.
		state.wordaW = state.wordA & state.wordcy;
		state.wordaW = state.worde ^ state.wordaW;
		state.wordS = state.wordQ & ~state.wordaW;
		state.wordaW = state.wordQ & ~state.wordaW;
		state.wordam = state.worde ^ state.wordA;
		state.wordam = state.wordQ & ~state.wordam;
		state.wordat = state.wordA & state.wordbJ;
		state.wordat = state.wordbJ ^ state.wordat;
		state.wordbI = state.wordQ & ~state.wordA;
		state.wordbO = state.wordA & state.worde;
		state.wordbO = state.wordcE ^ state.wordbO;
		state.wordbO = state.wordQ & ~state.wordbO;
		state.wordcm = state.wordA & ~state.wordcy;
		state.wordcm = state.wordcz ^ state.wordcm;
		state.wordbI = state.wordcm ^ state.wordbI;
		state.wordbS = state.wordcm ^ state.wordbS;
		state.wordbS = state.wordbS & ~state.wordbu;
		state.wordcm = state.wordA & ~state.worde;
		state.wordcm = state.wordcz ^ state.wordcm;
		state.wordcm = state.wordQ & state.wordcm;
		state.wordbx = state.wordA & state.wordcz;
		state.wordbx = state.wordcz ^ state.wordbx;
		state.wordcs = state.wordA & ~state.wordcz;
		state.wordcs = state.wordY ^ state.wordcs;
		state.wordam = state.wordcs ^ state.wordam;
		state.wordam = state.wordam & ~state.wordbu;
		// wordaq is cleared where wordQ is set, forced to 1 where wordbu is set, and then XORed
		// with wordbI.
		state.wordaq = state.wordA & ~state.wordaq;
		state.wordaq = state.wordaq & ~state.wordQ;
		state.wordaq = state.wordbu | state.wordaq;
		state.wordaq = state.wordbI ^ state.wordaq;
		state.wordbI = state.wordA & state.wordY;
		state.wordbI = state.wordcE ^ state.wordbI;
		state.wordbI = state.wordQ & ~state.wordbI;
		state.wordcs = state.wordA & state.worde;
		state.wordcs = state.wordQ & ~state.wordcs;
		state.wordcs = state.wordat ^ state.wordcs;
		state.wordcs = state.wordcs & ~state.wordbu;
		state.wordcv = state.wordA & ~state.wordcz;
		state.wordcv = state.worde ^ state.wordcv;
		// The last two steps XOR the wordcv term into wordb and then wordb into wordaw. wordaw
		// ends as the XOR of its wordbu-OR value and wordb.
		state.wordb = state.wordcv ^ state.wordb;
		state.wordaw = state.wordb ^ state.wordaw;
	}

}
