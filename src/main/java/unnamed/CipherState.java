/*
 * A plain mutable holder of int words, with no methods. The rounds built on it communicate only by
 * reading and writing its fields, so the order in which they run on one state decides every
 * result. A bitwise operation on a word acts on all 32 lanes at once: x & y combines lane i of x
 * with lane i of y for every i from 0 to 31. The class has no reset, so reusing a state carries
 * over whatever earlier rounds left in it.
 */
package unnamed;

/**
 * The words that the bitslice rounds (BitsliceRound, BitsliceRound2, BitsliceRounds and
 * PermutationRound) read and overwrite in place. Each int holds 32 independent lanes, one per bit.
 * The rounds built on one CipherState share these words; a fresh state holds zeros.
 */
final class CipherState {
	/**
	 * The f words are package-private and have no accessors, so any class in the package reads and
	 * overwrites them directly. Each starts at 0 until a round writes it.
	 */
	int f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16, f17, f18, f19, f20,
		f21, f22, f23, f24, f25, f26, f27, f28, f29, f30, f31, f32, f33, f34, f35, f36, f37, f38,
		f39, f40, f41, f42, f43, f44, f45, f46, f47, f48, f49, f50, f51, f52, f53, f54, f55, f56,
		f57, f58, f59, f60, f61, f62, f63, f64, f65, f66, f67, f68, f69, f70, f71, f72, f73, f74,
		f75, f76, f77, f78, f79, f80, f81, f82, f83, f84, f85, f86, f87, f88, f89, f90, f91, f92,
		f93, f94, f95, f96, f97, f98, f99, f100, f101, f102, f103, f104, f105, f106, f107, f108,
		f109, f110, f111, f112, f113, f114, f115, f116, f117, f118, f119, f120, f121, f122, f123,
		f124, f125, f126, f127, f128, f129, f130, f131, f132, f133, f134, f135, f136, f137, f138,
		f139, f140, f141, f142, f143, f144, f145, f146, f147, f148, f149, f150, f151, f152, f153,
		f154;

	/**
	 * The w words follow the same rules. Their values come only from what the rounds write, and
	 * unwritten words stay 0 in every lane.
	 */
	int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19,
		w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37,
		w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55,
		w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73,
		w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91,
		w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107,
		w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122,
		w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137,
		w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151, w152,
		w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167,
		w168, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182, w183, w184,
		w185, w186, w187;

	/**
	 * A third group of named words, each also holding 32 one-bit lanes. A mask such as 1 << 5
	 * isolates lane 5 of any of them, and a shift moves values between lanes rather than within
	 * one.
	 */
	int wordA, wordB, wordD, wordE, wordF, wordG, wordH, wordI, wordJ, wordK, wordL, wordM, wordN,
		wordO, wordP, wordQ, wordR, wordS, wordT, wordU, wordV, wordW, wordY, wordZ, worda, wordb,
		wordc, wordd, worde, wordg, wordh, wordi, wordj, wordk, wordl, wordm, wordn, wordo, wordp,
		wordq, wordr, words, wordt, wordv, wordw, wordx, wordy, wordz, wordaA, wordaB, wordaC,
		wordaD, wordaE, wordaF, wordaH, wordaI, wordaJ, wordaK, wordaL, wordaM, wordaN, wordaO,
		wordaP, wordaQ, wordaR, wordaS, wordaT, wordaU, wordaV, wordaW, wordaX, wordaY, wordaZ,
		wordaa, wordab, wordac, wordad, wordae, wordaf, wordag, wordah, wordai, wordaj, wordak,
		wordal, wordam, wordan, wordao, wordap, wordaq, wordar, wordas, wordat, wordau, wordav,
		wordaw, wordax, worday, wordaz, wordbA, wordbB, wordbC, wordbD, wordbE, wordbG, wordbH,
		wordbI, wordbJ, wordbK, wordbL, wordbM, wordbN, wordbO, wordbP, wordbQ, wordbR, wordbS,
		wordbT, wordbU, wordbV, wordbW, wordbX, wordbY, wordbZ, wordba, wordbb, wordbc, wordbd,
		wordbe, wordbf, wordbg, wordbh, wordbi, wordbj, wordbk, wordbl, wordbm, wordbn, wordbo,
		wordbp, wordbq, wordbr, wordbs, wordbu, wordbv, wordbw, wordbx, wordby, wordbz, wordcA,
		wordcB, wordcC, wordcD, wordcE, wordcF, wordcG, wordca, wordcb, wordcc, wordcd, wordce,
		wordcf, wordcg, wordch, wordci, wordcj, wordck, wordcl, wordcm, wordcn, wordco, wordcp,
		wordcq, wordcr, wordcs, wordct, wordcu, wordcv, wordcw, wordcx, wordcy, wordcz;
}
