/*
 * Runs one fixed, branch-free sequence of bitwise AND, OR, XOR and AND-NOT steps over numbered
 * words held in a CipherState. Every step reads and writes those words in place. Because only
 * bitwise operators are used, each bit position of every word is computed on its own, with no
 * carries or shifts between positions. The constructor binds the transform to one state object,
 * and processBlock then rewrites that object's words in a single straight-line pass. Some words
 * are folded in by XOR and so keep their incoming content, while others are overwritten as scratch
 * and reused many times. Later steps read the values earlier steps just wrote, so reordering any
 * two statements generally changes the result.
 */
package unnamed;

/**
 * Bitsliced circuit step that updates the words of the shared {@link CipherState} in place.
 * The input and output arrays are not touched.
 */
final class BitsliceRound implements BlockTransform {

    /**
     * Final, so an instance stays bound to one state object. All reads and writes in processBlock
     * go through this reference, so two transforms built on the same CipherState act on the same
     * words.
     */
    final CipherState state;

    /**
     * The reference is stored, not copied, so updates land in the caller's CipherState and are
     * seen by any transform sharing it. No null check is made here; a null state fails with
     * NullPointerException on the first field access in processBlock.
     */
    BitsliceRound(CipherState state) {

        this.state = state;
    }

    /**
     * The body has no loops, branches or array access, so every call performs the same sequence of
     * word operations whatever the words hold. The result of each statement depends on the words
     * as the statements before it left them.
     */
    @Override
    public final void processBlock(byte[] input, byte[] output) {

        // These three steps leave w160 equal to its old value XOR w120 XOR w25, then fold that
        // into w148. The value of w148 set here is read again much later, when w90 is built.
        state.w160 = state.w120 ^ state.w160;

        state.w160 = state.w160 ^ state.w25;
        state.w148 = state.w160 ^ state.w148;

        // w121 becomes w150 XOR (w25 AND w121). It reads w150 before the next step overwrites it
        // with w1 XOR w55.
        state.w121 = state.w25 & state.w121;
        state.w121 = state.w150 ^ state.w121;

        state.w150 = state.w1 ^ state.w55;
        // w160 is rebuilt as w1 XOR w55 XOR w39, replacing the value just folded into w148. It is
        // read again when w135 and w154 are formed below.
        state.w160 = state.w150 ^ state.w39;
        // XORing an OR with one of its operands leaves the other operand's bits that the first
        // lacks, so w120 ends as w39 AND NOT w150. Example: w39 = 1100 and w150 = 1010 give OR
        // 1110, and XOR 1010 gives 0100.
        state.w120 = state.w39 | state.w150;
        state.w120 = state.w150 ^ state.w120;
        state.w73 = state.w120 ^ state.w73;
        // The OR is computed a second time because w120 was overwritten by the previous steps.
        // This chain yields w155 XOR ((w39 OR w150) AND NOT w63), which is then folded into w145.
        state.w120 = state.w39 | state.w150;
        state.w120 = state.w120 & ~state.w63;
        state.w120 = state.w155 ^ state.w120;
        state.w145 = state.w120 ^ state.w145;
        // This chain builds w73 XOR (w47 OR (w138 XOR (w63 OR (w55 XOR (w1 AND NOT w39))))). Here
        // w73 is the value updated two steps earlier, and w138 is still its incoming value.
        state.w120 = state.w1 & ~state.w39;
        state.w120 = state.w55 ^ state.w120;
        state.w120 = state.w63 | state.w120;
        state.w120 = state.w138 ^ state.w120;
        state.w120 = state.w47 | state.w120;
        state.w120 = state.w73 ^ state.w120;
        // w73 becomes w121 XOR (w63 AND NOT (w147 XOR ((w1 XOR w17) AND w25))). This must run
        // before w147 is reused as w55 AND w1 below, because it needs the incoming w147.
        state.w73 = state.w1 ^ state.w17;
        state.w73 = state.w73 & state.w25;
        state.w73 = state.w147 ^ state.w73;
        state.w73 = state.w63 & ~state.w73;
        state.w73 = state.w121 ^ state.w73;
        // w99 absorbs the new w73 and then w26 absorbs the new w99. The two following masks are
        // taken from that updated w26.
        state.w99 = state.w73 ^ state.w99;
        state.w26 = state.w99 ^ state.w26;
        state.w99 = state.w26 & ~state.w42;
        state.w73 = state.w42 | state.w26;

        // w147 = w55 AND w1 is reused by several following steps. The next three build (w141 XOR
        // (w147 AND w63)) AND NOT w47, which reads w141 while it still holds its incoming value.
        state.w147 = state.w55 & state.w1;
        state.w138 = state.w147 & state.w63;
        state.w138 = state.w141 ^ state.w138;
        state.w138 = state.w138 & ~state.w47;
        // w135 and w70 are chained by XOR, and w70 is then forced to 1 wherever w47 is 1.
        state.w135 = state.w147 ^ state.w135;
        state.w70 = state.w135 ^ state.w70;
        state.w70 = state.w47 | state.w70;
        // Builds w160 XOR (w63 OR (w150 XOR (w147 AND NOT w39))). At this point w160 = w1 XOR w55
        // XOR w39 and w150 = w1 XOR w55.
        state.w135 = state.w147 & ~state.w39;
        state.w135 = state.w150 ^ state.w135;
        state.w135 = state.w63 | state.w135;
        state.w135 = state.w160 ^ state.w135;
        // w58 absorbs w72 XOR ((w135 XOR w85) OR w31). The next two steps mask w42 and w26 with
        // the complement of the new w58.
        state.w85 = state.w135 ^ state.w85;
        state.w85 = state.w85 | state.w31;
        state.w85 = state.w72 ^ state.w85;
        state.w58 = state.w85 ^ state.w58;
        state.w85 = state.w42 & ~state.w58;
        state.w72 = state.w26 & ~state.w58;
        // w91 is read here before it is rewritten just below.
        state.w135 = state.w39 | state.w147;
        state.w135 = state.w91 ^ state.w135;
        // (a AND NOT b) XOR a equals a AND b, so w91 ends as w147 AND w39. Example: a = 1100 and b
        // = 1010 give 0100 XOR 1100 = 1000.
        state.w91 = state.w147 & ~state.w39;
        state.w91 = state.w147 ^ state.w91;
        // w150 becomes w89 XOR (w91 AND NOT w63), using w89 before it is reused below. The chain
        // then adds w138, ORs in w31, XORs with w120, and folds the result into w60.
        state.w150 = state.w91 & ~state.w63;
        state.w150 = state.w89 ^ state.w150;
        state.w138 = state.w150 ^ state.w138;
        state.w138 = state.w138 | state.w31;
        state.w138 = state.w120 ^ state.w138;
        state.w60 = state.w138 ^ state.w60;
        // w60 has just been updated, so from here on w6, w14 and w38 are combined with its new
        // value.
        state.w138 = state.w6 & state.w60;
        // w120 ends as w60 XOR (w6 AND NOT w60 AND w14). It can differ from w60 only in bits where
        // w60 is 0.
        state.w120 = state.w6 & ~state.w60;
        state.w120 = state.w120 & state.w14;
        state.w120 = state.w60 ^ state.w120;
        state.w111 = state.w60 ^ state.w111;
        // w150 starts as w60 AND NOT w38 and becomes w60 XOR (w6 AND that), which is folded into
        // w161. It is then masked by NOT w14 and XORed with w60 again.
        state.w150 = state.w60 & ~state.w38;
        state.w89 = state.w6 & state.w150;
        state.w150 = state.w6 & state.w150;
        state.w150 = state.w60 ^ state.w150;
        state.w161 = state.w150 ^ state.w161;
        state.w150 = state.w150 & ~state.w14;
        state.w150 = state.w60 ^ state.w150;
        // w141 = w38 AND NOT w60. Because w141 XOR (w6 AND w141) equals w141 AND NOT w6, w155 ends
        // as w38 AND NOT w60 AND NOT w6 AND NOT w14.
        state.w141 = state.w38 & ~state.w60;
        state.w155 = state.w6 & state.w141;
        state.w155 = state.w141 ^ state.w155;
        state.w155 = state.w155 & ~state.w14;
        // w141 becomes w111 XOR (w14 AND NOT (w6 AND w38 AND NOT w60)). Here w111 is its incoming
        // value XOR w60, from the fold above.
        state.w141 = state.w6 & state.w141;
        state.w141 = state.w14 & ~state.w141;
        state.w141 = state.w111 ^ state.w141;
        // w111 is reused as w38 OR w60. w106 therefore holds w6 AND NOT (w38 OR w60) and is read
        // much later, before being replaced.
        state.w111 = state.w38 | state.w60;
        state.w106 = state.w6 & ~state.w111;


        state.w138 = state.w111 ^ state.w138;
        state.w138 = state.w14 & ~state.w138;
        // With w111 = w38 OR w60, w111 AND NOT w60 reduces to w38 AND NOT w60. So w132 = w111 XOR
        // (w6 AND NOT (w38 AND NOT w60)).
        state.w132 = state.w111 & ~state.w60;
        state.w132 = state.w6 & ~state.w132;
        state.w132 = state.w111 ^ state.w132;
        // w111 is reused again, now as w38 AND w60. It keeps that value until it is masked by NOT
        // w30 further down.
        state.w111 = state.w38 & state.w60;
        state.w97 = state.w111 ^ state.w6;
        state.w97 = state.w14 | state.w97;
        // w108 = w60 AND NOT (w38 AND w60), which equals w60 AND NOT w38. Example: w60 = 1100 and
        // w38 = 1010 give 0100.
        state.w108 = state.w60 & ~state.w111;
        state.w110 = state.w6 & ~state.w108;
        state.w66 = state.w110 & state.w14;
        // w159 is read here while it still holds its incoming value, before it is replaced by w38
        // XOR w60 a few steps on.
        state.w110 = state.w14 | state.w110;
        state.w110 = state.w159 ^ state.w110;
        state.w108 = state.w6 & ~state.w108;
        state.w108 = state.w111 ^ state.w108;
        state.w97 = state.w108 ^ state.w97;
        state.w92 = state.w111 ^ state.w92;
        state.w92 = state.w14 & state.w92;
        state.w92 = state.w159 ^ state.w92;
        // w159 = w38 XOR w60. w136 then becomes w111 XOR (w6 AND NOT w159) and is folded into
        // w138. After that, w159 takes w6 into its XOR and is folded into w66.
        state.w159 = state.w38 ^ state.w60;
        state.w136 = state.w6 & ~state.w159;
        state.w136 = state.w111 ^ state.w136;
        state.w138 = state.w136 ^ state.w138;
        state.w159 = state.w159 ^ state.w6;
        state.w66 = state.w159 ^ state.w66;
        // w10 absorbs w145 XOR (NOT w31 AND (w109 XOR (w47 OR (w91 XOR w157)))). w109 is still its
        // incoming value here and is not rewritten until later.
        state.w157 = state.w91 ^ state.w157;
        state.w157 = state.w47 | state.w157;
        state.w157 = state.w109 ^ state.w157;
        state.w157 = state.w157 & ~state.w31;
        state.w157 = state.w145 ^ state.w157;
        state.w10 = state.w157 ^ state.w10;
        // Since w147 = w55 AND w1, w55 AND NOT w147 equals w55 AND NOT w1. The result after the OR
        // and XOR is w154 XOR (w39 OR (w55 AND NOT w1)).
        state.w147 = state.w55 & ~state.w147;
        state.w147 = state.w39 | state.w147;
        state.w147 = state.w154 ^ state.w147;
        // w154 is rebuilt from w160 and the complement of w147 and folded into w64. w147 is then
        // rebuilt from w135 and folded through w70 into w8.
        state.w154 = state.w63 & ~state.w147;
        state.w154 = state.w160 ^ state.w154;
        state.w64 = state.w154 ^ state.w64;
        state.w147 = state.w147 & ~state.w63;
        state.w147 = state.w135 ^ state.w147;
        state.w70 = state.w147 ^ state.w70;
        state.w70 = state.w70 & ~state.w31;
        state.w70 = state.w64 ^ state.w70;
        state.w8 = state.w70 ^ state.w8;
        // These steps take the basic products of the updated w8 with w32: both set, and w8 set
        // without w32. Several words receive these products because each is modified differently
        // later.
        state.w70 = state.w8 & ~state.w32;
        state.w64 = state.w8 & state.w32;
        state.w147 = state.w64 & ~state.w24;

        state.w135 = state.w64 & ~state.w24;
        state.w154 = state.w8 & state.w32;
        // (w8 AND NOT w32) XOR w32 equals w8 OR w32. Example: w8 = 1100 and w32 = 1010 give 0100
        // XOR 1010 = 1110.
        state.w160 = state.w8 & ~state.w32;
        state.w160 = state.w32 ^ state.w160;
        state.w157 = state.w8 & state.w32;
        state.w145 = state.w8 & ~state.w32;
        // w109 = w9 AND NOT w1, taken from w9's incoming value. w9 itself is only updated much
        // later. The chain yields w121 XOR ((w109 XOR w126) AND NOT w63), which feeds w151 and
        // then w30.
        state.w109 = state.w9 & ~state.w1;
        state.w126 = state.w109 ^ state.w126;
        state.w126 = state.w126 & ~state.w63;
        state.w126 = state.w121 ^ state.w126;
        state.w151 = state.w126 ^ state.w151;
        state.w30 = state.w151 ^ state.w30;
        // Each of these three pairs ORs the new w30 into a word and XORs the result with a word
        // computed earlier. The results are w120 XOR (w30 OR w89), w108 XOR (w30 OR w132) and w97
        // XOR (w30 OR w155).
        state.w89 = state.w30 | state.w89;
        state.w89 = state.w120 ^ state.w89;
        state.w132 = state.w30 | state.w132;
        state.w132 = state.w108 ^ state.w132;
        state.w155 = state.w30 | state.w155;
        state.w155 = state.w97 ^ state.w155;
        state.w143 = state.w30 ^ state.w143;
        // w97 = w0 OR w30. So w108 = w97 AND NOT w30 reduces to w0 AND NOT w30.
        state.w97 = state.w0 | state.w30;
        state.w108 = state.w97 & ~state.w30;
        state.w120 = state.w54 & ~state.w108;
        state.w120 = state.w0 ^ state.w120;
        // a XOR (b AND NOT a) equals a OR b, so w151 becomes w0 OR w30 OR w54. Example: a = 1100
        // and b = 1010 give 1100 XOR 0010 = 1110.
        state.w151 = state.w54 & ~state.w97;
        state.w151 = state.w97 ^ state.w151;
        state.w126 = state.w54 & ~state.w97;
        // w121 = w0 AND w30 replaces the value read earlier when w126 was built. w91, w159 and
        // w136 are then combined with w54 AND w121.
        state.w121 = state.w0 & state.w30;
        state.w91 = state.w54 & state.w121;
        state.w91 = state.w0 ^ state.w91;
        state.w159 = state.w54 & state.w121;
        state.w136 = state.w54 & state.w121;
        state.w136 = state.w30 ^ state.w136;
        // w81 = w0 AND NOT w30. It is read by the next steps before being narrowed to w54 AND w81
        // at the end of this group.
        state.w81 = state.w0 & ~state.w30;
        state.w126 = state.w81 ^ state.w126;
        state.w119 = state.w54 & state.w81;
        state.w77 = state.w81 ^ state.w54;
        state.w87 = state.w54 & state.w81;
        state.w87 = state.w30 ^ state.w87;

        state.w96 = state.w54 & state.w81;
        state.w163 = state.w54 & state.w81;
        state.w163 = state.w121 ^ state.w163;
        state.w81 = state.w54 & state.w81;
        // w111 still holds w38 AND w60, and w106 still holds w6 AND NOT (w38 OR w60). Both must be
        // read here, because w106 is overwritten immediately after.
        state.w111 = state.w111 & ~state.w30;
        state.w111 = state.w106 ^ state.w111;
        // Since w121 = w0 AND w30, this gives w30 AND (w0 XOR w54). Example: w30 = 1111, w0 = 1100
        // and w54 = 1010 give 1100 XOR 1010 = 0110.
        state.w106 = state.w54 & state.w30;
        state.w106 = state.w121 ^ state.w106;
        // w164 = w30 AND NOT w0 is folded into w119, which held w54 AND w81. w164 is then narrowed
        // by w54.
        state.w164 = state.w30 & ~state.w0;
        state.w119 = state.w164 ^ state.w119;
        state.w164 = state.w54 & state.w164;
        // w138 becomes w141 XOR (w30 OR w138). w141 still carries its value from the w111-based
        // step, and is only replaced by w0 XOR (w54 AND w30) afterward.
        state.w138 = state.w30 | state.w138;
        state.w138 = state.w141 ^ state.w138;
        state.w141 = state.w54 & state.w30;
        state.w141 = state.w0 ^ state.w141;
        state.w161 = state.w161 & ~state.w30;
        state.w161 = state.w92 ^ state.w161;
        state.w110 = state.w110 & ~state.w30;
        state.w110 = state.w66 ^ state.w110;
        // w66 is replaced by w0 XOR w30 only after the previous step has consumed its old value.
        // The final pair leaves w66 = w0 XOR (w54 AND NOT (w0 XOR w30)).
        state.w66 = state.w0 ^ state.w30;
        state.w92 = state.w54 & ~state.w66;
        state.w164 = state.w66 ^ state.w164;
        state.w96 = state.w66 ^ state.w96;
        state.w66 = state.w54 & ~state.w66;
        state.w66 = state.w0 ^ state.w66;
        state.w150 = state.w150 & ~state.w30;
        state.w150 = state.w83 ^ state.w150;
        // w109 (w9 AND NOT w1) feeds a chain through w67 and w122 to w95. w95 becomes w13 XOR (w33
        // AND NOT (w122 XOR w95)) and is folded into w40. This uses the incoming w33, which is
        // updated much later.
        state.w67 = state.w109 ^ state.w67;
        state.w122 = state.w67 ^ state.w122;
        state.w95 = state.w122 ^ state.w95;
        state.w95 = state.w33 & ~state.w95;
        state.w95 = state.w13 ^ state.w95;
        state.w40 = state.w95 ^ state.w40;
        // Products of the new w40 with w24: two words get w24 AND NOT w40 and two get w40 OR w24.
        // Each copy is changed differently later.
        state.w95 = state.w24 & ~state.w40;
        state.w13 = state.w24 & ~state.w40;
        state.w122 = state.w40 | state.w24;
        state.w67 = state.w40 | state.w24;
        // (w17 OR w1) XOR w1 equals w17 AND NOT w1. w109 therefore ends as w156 XOR (w17 AND NOT
        // w1 AND w25), and the chain folds w148 into w90 and then w90 into w12.
        state.w109 = state.w17 | state.w1;
        state.w109 = state.w1 ^ state.w109;
        state.w109 = state.w109 & state.w25;
        state.w109 = state.w156 ^ state.w109;
        state.w90 = state.w109 ^ state.w90;
        state.w90 = state.w33 & ~state.w90;
        state.w90 = state.w148 ^ state.w90;
        state.w12 = state.w90 ^ state.w12;
        // w104 is masked with w2's incoming value. w2 is not updated until much later, so moving
        // that update above this line would change w104.
        state.w104 = state.w104 & ~state.w2;
        state.w104 = state.w139 ^ state.w104;
        state.w80 = state.w104 ^ state.w80;
        state.w80 = state.w56 | state.w80;
        state.w80 = state.w124 ^ state.w80;
        state.w37 = state.w80 ^ state.w37;
        // In this group the new w37 selects bits: each word is ANDed with w37 or its complement
        // and then XORed with another word. For example, w68 = (w18 XOR (w37 AND w68)) OR w61
        // reads w18 before w18 is rebuilt just below.
        state.w68 = state.w37 & state.w68;
        state.w68 = state.w18 ^ state.w68;
        state.w68 = state.w68 | state.w61;
        // Reads w75 in its incoming form. The same incoming w75 is read again when w75 itself is
        // rebuilt a few steps on, since nothing writes it in between.
        state.w18 = state.w37 & state.w75;
        state.w18 = state.w65 ^ state.w18;
        state.w18 = state.w130 | state.w18;
        state.w140 = state.w37 & state.w140;
        state.w140 = state.w94 ^ state.w140;
        state.w78 = state.w37 & ~state.w78;
        state.w78 = state.w128 ^ state.w78;
        // w74 reads w76 before w76 is rebuilt as w79 XOR (w37 AND NOT w118). That new w76 is then
        // XORed into w18.
        state.w74 = state.w37 & state.w74;
        state.w74 = state.w76 ^ state.w74;
        state.w74 = state.w74 | state.w61;
        state.w76 = state.w37 & ~state.w118;
        state.w76 = state.w79 ^ state.w76;
        state.w18 = state.w76 ^ state.w18;
        state.w75 = state.w37 & state.w75;
        state.w75 = state.w144 ^ state.w75;
        state.w75 = state.w130 | state.w75;
        state.w125 = state.w37 & state.w125;
        state.w125 = state.w71 ^ state.w125;
        state.w125 = state.w125 & ~state.w61;
        state.w84 = state.w37 & ~state.w84;
        state.w84 = state.w69 ^ state.w84;

        // w16 absorbs w84 XOR w68. Words such as w69, w71, w76, w79, w94, w128 and w144 were
        // already read by the w37 group, so they can be reused as scratch in the products of w8,
        // w16, w24 and w32 below.
        state.w68 = state.w84 ^ state.w68;
        state.w16 = state.w68 ^ state.w16;
        // w68 = w32 AND w16. Because w32 AND NOT w68 equals w32 AND NOT w16, w84 ends as w68 XOR
        // (w8 AND NOT (w32 AND NOT w16)).
        state.w68 = state.w32 & state.w16;
        state.w157 = state.w68 ^ state.w157;
        state.w157 = state.w24 | state.w157;
        state.w84 = state.w32 & ~state.w68;
        state.w84 = state.w8 & ~state.w84;
        state.w84 = state.w68 ^ state.w84;
        // w69 holds the three-way product w8 AND w32 AND w16. w71 = w8 AND w16 and is used masked
        // by NOT w24 before being widened by w24.
        state.w69 = state.w8 & state.w68;
        state.w71 = state.w8 & state.w16;
        state.w144 = state.w71 & ~state.w24;
        state.w144 = state.w160 ^ state.w144;
        state.w71 = state.w24 | state.w71;
        // w76 = (w32 AND NOT w16) XOR w8. The XOR into w135 uses w135 = w8 AND w32 AND NOT w24,
        // set above.
        state.w76 = state.w32 & ~state.w16;
        state.w76 = state.w76 ^ state.w8;
        state.w135 = state.w76 ^ state.w135;
        state.w135 = state.w135 & ~state.w0;
        state.w79 = state.w16 & ~state.w32;
        state.w128 = state.w8 & state.w79;
        state.w128 = state.w68 ^ state.w128;
        state.w128 = state.w24 | state.w128;
        state.w128 = state.w84 ^ state.w128;
        // w154 still holds w8 AND w32 and w70 holds w8 AND NOT w32. The chain gives w84 = w144 XOR
        // (NOT w0 AND (w70 XOR (w154 AND NOT w24))), and w154 = w0 OR (w70 XOR (w24 AND NOT
        // w154)).
        state.w154 = state.w79 ^ state.w154;
        state.w84 = state.w154 & ~state.w24;
        state.w84 = state.w70 ^ state.w84;
        state.w84 = state.w84 & ~state.w0;
        state.w84 = state.w144 ^ state.w84;
        state.w154 = state.w24 & ~state.w154;
        state.w154 = state.w70 ^ state.w154;
        state.w154 = state.w0 | state.w154;
        // w144 is replaced only after its previous value was read into w84.
        state.w144 = state.w79 & ~state.w0;
        state.w79 = state.w79 | state.w24;
        // w68 becomes w16 OR w32, and w94 = (w16 OR w32) XOR w8. Then (w16 OR w32) AND NOT w32
        // reduces to w16 AND NOT w32. XORed into w145 (which held w8 AND NOT w32), it gives (w8
        // XOR w16) AND NOT w32.
        state.w68 = state.w16 | state.w32;
        state.w94 = state.w68 ^ state.w8;
        state.w157 = state.w94 ^ state.w157;
        state.w94 = state.w68 & ~state.w32;
        state.w145 = state.w94 ^ state.w145;
        state.w65 = state.w145 | state.w24;
        state.w65 = state.w64 ^ state.w65;
        state.w65 = state.w65 & ~state.w0;
        state.w145 = state.w145 | state.w24;
        state.w145 = state.w76 ^ state.w145;
        state.w154 = state.w145 ^ state.w154;
        // w68 XOR (w8 AND NOT w68) equals w68 OR w8, that is, w8 OR w16 OR w32. Example: w68 =
        // 1010 and w8 = 1100 give 1010 XOR 0100 = 1110.
        state.w145 = state.w8 & ~state.w68;
        state.w145 = state.w68 ^ state.w145;
        state.w145 = state.w24 & ~state.w145;
        state.w145 = state.w160 ^ state.w145;
        state.w144 = state.w145 ^ state.w144;
        // w145 = w16 XOR w32 is shared by the updates of w160, w71, w147 and w69 that follow.
        state.w145 = state.w16 ^ state.w32;
        state.w160 = state.w8 & state.w145;
        state.w160 = state.w94 ^ state.w160;
        state.w79 = state.w160 ^ state.w79;
        state.w79 = state.w79 & ~state.w0;
        state.w79 = state.w128 ^ state.w79;
        state.w71 = state.w145 ^ state.w71;
        state.w135 = state.w71 ^ state.w135;
        state.w147 = state.w145 ^ state.w147;
        state.w147 = state.w0 | state.w147;
        state.w147 = state.w157 ^ state.w147;
        state.w69 = state.w145 ^ state.w69;
        state.w69 = state.w24 & state.w69;
        state.w69 = state.w70 ^ state.w69;
        state.w65 = state.w69 ^ state.w65;
        // Further w37-selected terms: w115 goes into w75, and w118 is ORed with w130 before the
        // w37 and w59 selections that come later. w107 goes into w22.
        state.w115 = state.w37 & state.w115;
        state.w115 = state.w131 ^ state.w115;
        state.w75 = state.w115 ^ state.w75;
        state.w118 = state.w37 & ~state.w118;
        state.w118 = state.w133 ^ state.w118;
        state.w118 = state.w118 | state.w130;
        state.w107 = state.w37 & ~state.w107;
        state.w107 = state.w114 ^ state.w107;
        state.w107 = state.w107 & ~state.w61;
        state.w107 = state.w78 ^ state.w107;
        state.w22 = state.w107 ^ state.w22;

        // The new w22 selects bits for four updates, each of the form x XOR (w22 AND y) or x XOR
        // (w22 AND NOT y). The results are folded into w29, w33, w51 and w55. Earlier steps used
        // the incoming w33 and w55.
        state.w111 = state.w22 & ~state.w111;
        state.w111 = state.w110 ^ state.w111;
        state.w29 = state.w111 ^ state.w29;
        state.w89 = state.w89 & state.w22;
        state.w89 = state.w150 ^ state.w89;
        state.w33 = state.w89 ^ state.w33;
        state.w132 = state.w22 & ~state.w132;
        state.w132 = state.w138 ^ state.w132;
        state.w51 = state.w132 ^ state.w51;
        state.w161 = state.w22 & ~state.w161;
        state.w161 = state.w155 ^ state.w161;
        state.w55 = state.w161 ^ state.w55;
        // w118 absorbs w117, and w117 becomes w75 XOR (w59 AND w118). This is folded into w62,
        // which acts as the selector for the next group.
        state.w117 = state.w37 & ~state.w117;
        state.w117 = state.w142 ^ state.w117;
        state.w118 = state.w117 ^ state.w118;
        state.w117 = state.w59 & state.w118;

        state.w117 = state.w75 ^ state.w117;
        state.w62 = state.w117 ^ state.w62;
        // Most words in this group take the form x XOR (y AND NOT w62) or x XOR (w62 OR y) and are
        // then masked by w38 or its complement. For example, w117 = w38 AND NOT (w66 XOR (w163 AND
        // NOT w62)).
        state.w117 = state.w163 & ~state.w62;
        state.w117 = state.w66 ^ state.w117;
        state.w117 = state.w38 & ~state.w117;
        state.w66 = state.w120 & ~state.w62;
        state.w66 = state.w136 ^ state.w66;
        state.w97 = state.w97 & ~state.w62;
        state.w97 = state.w91 ^ state.w97;
        state.w97 = state.w38 & ~state.w97;
        state.w87 = state.w87 & ~state.w62;
        state.w87 = state.w120 ^ state.w87;
        state.w91 = state.w62 & ~state.w119;
        state.w91 = state.w121 ^ state.w91;
        // w97 still holds w0 OR w30 here. It becomes w46 OR (w151 XOR w97), absorbs w151 and is
        // folded into w11.
        state.w151 = state.w151 & ~state.w62;
        state.w151 = state.w30 ^ state.w151;
        state.w97 = state.w151 ^ state.w97;
        state.w97 = state.w46 | state.w97;
        state.w151 = state.w120 & ~state.w62;
        state.w151 = state.w163 ^ state.w151;
        state.w151 = state.w38 & state.w151;
        state.w141 = state.w62 | state.w141;
        state.w141 = state.w77 ^ state.w141;
        state.w151 = state.w141 ^ state.w151;
        state.w97 = state.w151 ^ state.w97;
        state.w11 = state.w97 ^ state.w11;
        // w31 absorbs w154 XOR (w65 AND NOT w62). The following seven words are products of the
        // new w31 and w55: w65 = OR, w97 and w77 = w31 AND NOT w55, w151 = AND, w141 and w142 =
        // w55 AND NOT w31, w136 = XOR.
        state.w65 = state.w65 & ~state.w62;
        state.w65 = state.w154 ^ state.w65;
        state.w31 = state.w65 ^ state.w31;
        state.w65 = state.w31 | state.w55;
        state.w97 = state.w65 & ~state.w55;
        state.w151 = state.w55 & state.w31;
        // w55 AND NOT (w55 AND w31) reduces to w55 AND NOT w31. Example: w55 = 1100 and w31 = 1010
        // give 1100 AND NOT 1000 = 0100.
        state.w141 = state.w55 & ~state.w151;
        state.w77 = state.w31 & ~state.w55;
        state.w136 = state.w31 ^ state.w55;
        state.w142 = state.w55 & ~state.w31;
        state.w96 = state.w96 & ~state.w62;

        state.w96 = state.w108 ^ state.w96;
        state.w108 = state.w62 | state.w164;
        state.w108 = state.w126 ^ state.w108;
        state.w108 = state.w38 & ~state.w108;
        state.w108 = state.w87 ^ state.w108;
        // After the w62 selection, w84 is XORed with w130 while w130 still holds its incoming
        // value. w130 is only rebuilt later.
        state.w84 = state.w62 | state.w84;
        state.w84 = state.w135 ^ state.w84;
        state.w84 = state.w84 ^ state.w130;
        // Builds w108 XOR (w46 OR (w91 XOR (w38 AND (w163 XOR (w62 AND NOT w0))))) and folds it
        // into w9. w9 was read once before, when w109 was formed.
        state.w135 = state.w62 & ~state.w0;
        state.w135 = state.w163 ^ state.w135;
        state.w135 = state.w38 & state.w135;
        state.w135 = state.w91 ^ state.w135;
        state.w135 = state.w46 | state.w135;
        state.w135 = state.w108 ^ state.w135;
        state.w9 = state.w135 ^ state.w9;
        state.w159 = state.w159 & ~state.w62;
        state.w159 = state.w81 ^ state.w159;
        state.w159 = state.w38 & ~state.w159;
        state.w159 = state.w66 ^ state.w159;
        state.w106 = state.w62 | state.w106;
        state.w106 = state.w119 ^ state.w106;
        state.w117 = state.w106 ^ state.w117;
        // w79 becomes w154 XOR (w62 AND NOT w79) and is folded into w27. After that, w79 is reused
        // for w38 AND NOT (w143 XOR (w0 AND NOT w62)).
        state.w79 = state.w62 & ~state.w79;
        state.w79 = state.w154 ^ state.w79;
        state.w27 = state.w79 ^ state.w27;
        state.w79 = state.w0 & ~state.w62;
        state.w79 = state.w143 ^ state.w79;
        state.w79 = state.w38 & ~state.w79;
        state.w144 = state.w144 & ~state.w62;
        state.w144 = state.w147 ^ state.w144;
        state.w41 = state.w144 ^ state.w41;

        // Products of the new w41 with w33. (w33 AND NOT w41) XOR w41 equals w33 OR w41, and that
        // is the value left in w106.
        state.w144 = state.w33 & state.w41;
        state.w147 = state.w33 & state.w41;
        state.w143 = state.w33 & ~state.w41;
        state.w154 = state.w33 & state.w41;
        state.w106 = state.w33 & ~state.w41;
        state.w106 = state.w41 ^ state.w106;
        state.w119 = state.w33 & state.w41;
        state.w66 = state.w33 & state.w41;
        // w79 ends as w159 XOR ((w120 XOR w79) AND NOT w46) and is folded into w61. It is then
        // reused as the new w61 XOR the new w31.
        state.w120 = state.w62 | state.w120;
        state.w120 = state.w92 ^ state.w120;
        state.w79 = state.w120 ^ state.w79;
        state.w79 = state.w79 & ~state.w46;
        state.w79 = state.w159 ^ state.w79;
        state.w61 = state.w79 ^ state.w61;
        state.w79 = state.w61 ^ state.w31;
        // Builds w59 XOR w117 XOR (w46 OR (w96 XOR (w38 AND NOT (w164 XOR (w62 OR w121))))). This
        // new w121 becomes a selector in the w43 group.
        state.w121 = state.w62 | state.w121;
        state.w121 = state.w164 ^ state.w121;
        state.w121 = state.w38 & ~state.w121;
        state.w121 = state.w96 ^ state.w121;
        state.w121 = state.w46 | state.w121;
        state.w121 = state.w117 ^ state.w121;
        state.w121 = state.w121 ^ state.w59;
        // w52 absorbs w75 XOR (w118 OR w59). The next steps expand w52 against w28, w36, w44 and
        // w6, and w118 becomes w52 XOR (w36 AND NOT (w28 OR w52)).
        state.w118 = state.w118 | state.w59;
        state.w118 = state.w75 ^ state.w118;
        state.w52 = state.w118 ^ state.w52;
        state.w118 = state.w28 | state.w52;
        state.w118 = state.w36 & ~state.w118;
        state.w118 = state.w52 ^ state.w118;
        // w75 = w52 AND NOT w28, so w52 AND NOT w75 reduces to w52 AND w28. Example: w52 = 1100
        // and w28 = 1010 give w75 = 0100 and w117 = 1000.
        state.w75 = state.w52 & ~state.w28;
        state.w117 = state.w52 & ~state.w75;
        state.w96 = state.w44 | state.w117;
        // w75 XOR (w36 AND w75) equals w75 AND NOT w36.
        state.w164 = state.w36 & state.w75;
        state.w164 = state.w75 ^ state.w164;
        // w152 becomes w6 AND (w123 XOR ((w75 XOR w152) AND NOT w44)). This reads w123 before it
        // is replaced by w28 XOR w52.
        state.w152 = state.w75 ^ state.w152;
        state.w152 = state.w152 & ~state.w44;
        state.w152 = state.w123 ^ state.w152;
        state.w152 = state.w6 & state.w152;
        state.w159 = state.w36 & state.w75;
        state.w129 = state.w75 ^ state.w129;

        state.w152 = state.w129 ^ state.w152;
        state.w152 = state.w152 & ~state.w60;
        // w129 was just read into w152, so it can now be replaced by w36 AND NOT w52.
        state.w129 = state.w36 & ~state.w52;
        // w102 becomes w52 XOR ((w52 XOR w102) AND NOT w44). In bits where w44 is 1 this gives
        // w52, and where it is 0 it gives the incoming w102. After that, w102 is narrowed by w6,
        // XORed with w118 and ORed with w60.
        state.w102 = state.w52 ^ state.w102;
        state.w102 = state.w102 & ~state.w44;
        state.w102 = state.w52 ^ state.w102;
        state.w102 = state.w6 & state.w102;
        state.w102 = state.w118 ^ state.w102;
        state.w102 = state.w60 | state.w102;
        // Reads w112 in its incoming form before it is replaced by w28 AND NOT w52.
        state.w118 = state.w52 & ~state.w44;
        state.w118 = state.w164 ^ state.w118;
        state.w118 = state.w6 & state.w118;
        state.w118 = state.w112 ^ state.w118;
        state.w118 = state.w60 | state.w118;
        state.w112 = state.w28 & ~state.w52;
        state.w120 = state.w36 & ~state.w112;
        state.w120 = state.w52 ^ state.w120;
        state.w120 = state.w44 | state.w120;
        state.w120 = state.w159 ^ state.w120;
        state.w120 = state.w6 & state.w120;
        state.w159 = state.w36 & ~state.w112;
        state.w159 = state.w159 & ~state.w44;
        state.w92 = state.w112 & ~state.w44;
        // w112 = w6 AND NOT (w44 AND (w28 XOR (w36 AND w112))), where w112 held w28 AND NOT w52
        // just before.
        state.w112 = state.w36 & state.w112;
        state.w112 = state.w28 ^ state.w112;
        state.w112 = state.w112 & state.w44;
        state.w112 = state.w6 & ~state.w112;
        state.w81 = state.w28 & state.w52;
        state.w135 = state.w36 & state.w81;
        state.w135 = state.w52 ^ state.w135;
        state.w135 = state.w135 & ~state.w44;
        state.w135 = state.w164 ^ state.w135;
        state.w135 = state.w6 & ~state.w135;
        state.w81 = state.w81 ^ state.w36;
        state.w81 = state.w81 & state.w44;
        state.w81 = state.w123 ^ state.w81;
        state.w81 = state.w6 & state.w81;
        // w123 = w28 XOR w52. Then w164 and w96 feed w81, and w164 is set to w28 XOR w52 XOR w36
        // XOR w44. That value passes through w112 and w102 into w3.
        state.w123 = state.w28 ^ state.w52;
        state.w164 = state.w36 & ~state.w123;
        state.w164 = state.w117 ^ state.w164;
        state.w96 = state.w164 ^ state.w96;
        state.w81 = state.w96 ^ state.w81;
        state.w96 = state.w123 ^ state.w36;
        state.w164 = state.w96 ^ state.w44;
        state.w112 = state.w164 ^ state.w112;
        state.w102 = state.w112 ^ state.w102;
        state.w3 = state.w102 ^ state.w3;
        state.w106 = state.w106 & ~state.w3;
        state.w102 = state.w3 & state.w33;
        // Chains w123 into w129, w159, w135 and w118, then folds the result into w5. The six words
        // after it are products of the new w5 and w51.
        state.w129 = state.w123 ^ state.w129;
        state.w159 = state.w129 ^ state.w159;
        state.w135 = state.w159 ^ state.w135;
        state.w118 = state.w135 ^ state.w118;
        state.w5 = state.w118 ^ state.w5;
        state.w118 = state.w5 ^ state.w51;
        state.w135 = state.w5 | state.w51;
        state.w159 = state.w135 & ~state.w51;
        state.w129 = state.w5 & ~state.w51;
        // w51 AND NOT (w51 AND w5) reduces to w51 AND NOT w5, mirroring the w5 AND NOT w51 product
        // two steps earlier.
        state.w112 = state.w51 & state.w5;
        state.w164 = state.w51 & ~state.w112;
        state.w117 = state.w36 & state.w123;

        // Because w92 XOR (w6 AND w92) equals w92 AND NOT w6, w117 becomes w81 XOR (w60 OR (w92
        // AND NOT w6)). It is folded into w23, whose complement then masks w79.
        state.w117 = state.w75 ^ state.w117;
        state.w92 = state.w117 ^ state.w92;
        state.w117 = state.w6 & state.w92;
        state.w117 = state.w92 ^ state.w117;
        state.w117 = state.w60 | state.w117;
        state.w117 = state.w81 ^ state.w117;
        state.w23 = state.w117 ^ state.w23;
        state.w79 = state.w79 & ~state.w23;
        // w123 XOR (w36 AND NOT w123) equals w123 OR w36. The result passes through w120 and w152
        // into w17. Earlier steps read w17 in its incoming form.
        state.w117 = state.w36 & ~state.w123;
        state.w117 = state.w123 ^ state.w117;
        state.w117 = state.w44 | state.w117;
        state.w117 = state.w96 ^ state.w117;
        state.w120 = state.w117 ^ state.w120;
        state.w152 = state.w120 ^ state.w152;
        state.w17 = state.w152 ^ state.w17;
        // w4 absorbs w125 XOR (w82 XOR (w37 AND NOT w127)). The steps after it combine the new w4
        // with w12, w26, w42 and w58.
        state.w127 = state.w37 & ~state.w127;
        state.w127 = state.w82 ^ state.w127;
        state.w125 = state.w127 ^ state.w125;
        state.w4 = state.w125 ^ state.w4;
        // Reads w153 in its incoming form before it is replaced by w26 AND w4.
        state.w149 = state.w4 | state.w149;
        state.w149 = state.w153 ^ state.w149;
        state.w149 = state.w12 & ~state.w149;
        state.w153 = state.w26 & state.w4;
        // w4 AND NOT (w26 AND w4) reduces to w4 AND NOT w26.
        state.w125 = state.w4 & ~state.w153;
        state.w127 = state.w42 | state.w125;
        state.w127 = state.w153 ^ state.w127;
        state.w82 = state.w58 | state.w127;
        state.w152 = state.w58 | state.w125;
        state.w73 = state.w125 ^ state.w73;
        state.w125 = state.w125 ^ state.w42;
        // w120 starts as w4 XOR (w42 OR w153) and is consumed by w99. It is then rebuilt from (w42
        // OR w153) XOR w153, which equals w42 AND NOT w153, and ORed with w58.
        state.w120 = state.w42 | state.w153;
        state.w120 = state.w4 ^ state.w120;
        state.w99 = state.w153 ^ state.w99;
        state.w99 = state.w58 | state.w99;
        state.w99 = state.w120 ^ state.w99;
        state.w120 = state.w42 | state.w153;
        state.w120 = state.w153 ^ state.w120;
        state.w120 = state.w58 | state.w120;

        state.w117 = state.w42 | state.w153;
        // Reads w101 and w158 in their incoming forms. Both are rebuilt from w4 in the next few
        // steps.
        state.w96 = state.w101 & state.w4;
        state.w96 = state.w158 ^ state.w96;
        state.w96 = state.w12 & ~state.w96;
        state.w123 = state.w4 & ~state.w42;
        state.w81 = state.w58 | state.w123;
        state.w81 = state.w125 ^ state.w81;
        state.w101 = state.w101 & ~state.w4;
        state.w101 = state.w137 ^ state.w101;
        state.w149 = state.w101 ^ state.w149;
        state.w158 = state.w4 | state.w158;
        state.w158 = state.w116 ^ state.w158;
        state.w116 = state.w26 & ~state.w4;
        state.w103 = state.w4 | state.w103;
        state.w103 = state.w146 ^ state.w103;
        state.w96 = state.w103 ^ state.w96;
        state.w134 = state.w134 & state.w4;
        state.w134 = state.w137 ^ state.w134;
        // w137 = w26 XOR w4, used only after its previous value has gone into w101 and w134.
        state.w137 = state.w26 ^ state.w4;
        state.w117 = state.w137 ^ state.w117;
        state.w117 = state.w117 & ~state.w58;
        state.w103 = state.w137 & ~state.w42;
        state.w101 = state.w42 | state.w137;
        state.w101 = state.w116 ^ state.w101;
        state.w72 = state.w101 ^ state.w72;
        state.w101 = state.w137 & ~state.w42;
        state.w101 = state.w26 ^ state.w101;
        // The chain gives w98 = w158 XOR (w12 AND (w146 XOR (w98 AND NOT w4))). From that, w158
        // and w98 are split by w58 and folded into w63 and w53. Steps above read w63 in its
        // incoming form.
        state.w98 = state.w98 & ~state.w4;
        state.w98 = state.w146 ^ state.w98;
        state.w98 = state.w12 & state.w98;
        state.w98 = state.w158 ^ state.w98;
        state.w158 = state.w58 & ~state.w98;
        state.w158 = state.w149 ^ state.w158;
        state.w63 = state.w158 ^ state.w63;
        state.w98 = state.w98 & ~state.w58;
        state.w98 = state.w149 ^ state.w98;
        state.w53 = state.w98 ^ state.w53;
        // Products of the new w53 with w29. (w53 OR w29) XOR w29 equals w53 AND NOT w29, the value
        // left in w158.
        state.w98 = state.w53 | state.w29;
        state.w149 = state.w53 | state.w29;
        state.w158 = state.w53 | state.w29;
        state.w158 = state.w29 ^ state.w158;
        state.w146 = state.w29 ^ state.w53;
        // The chain gives w134 = w96 XOR (w58 OR w100) and folds it into w35. The steps after it
        // take products of the new w35, w3 and w11.
        state.w100 = state.w100 & ~state.w4;
        state.w100 = state.w162 ^ state.w100;
        state.w100 = state.w12 & state.w100;
        state.w100 = state.w134 ^ state.w100;
        state.w134 = state.w58 | state.w100;
        state.w134 = state.w96 ^ state.w134;
        state.w35 = state.w134 ^ state.w35;
        state.w134 = state.w3 & ~state.w35;
        // w3 AND NOT (w3 AND NOT w35) equals w3 AND w35. w92 = w3 OR (w35 AND NOT w3) equals w3 OR
        // w35.
        state.w162 = state.w3 & ~state.w134;
        state.w116 = state.w35 & state.w3;

        state.w125 = state.w35 & ~state.w3;
        state.w92 = state.w3 | state.w125;
        state.w75 = state.w125 & state.w11;
        state.w108 = state.w125 & state.w11;
        state.w91 = state.w35 ^ state.w3;
        state.w163 = state.w35 | state.w3;
        state.w87 = state.w11 & ~state.w163;
        state.w126 = state.w11 & ~state.w163;
        state.w161 = state.w163 & state.w11;
        // w100 still holds its value from the w12 step. Masked by w58 and XORed with w96, it is
        // folded into w49.
        state.w100 = state.w100 & state.w58;
        state.w100 = state.w96 ^ state.w100;
        state.w49 = state.w100 ^ state.w49;
        state.w100 = state.w4 & ~state.w42;
        state.w100 = state.w137 ^ state.w100;
        state.w120 = state.w100 ^ state.w120;
        // w100 = w4 AND NOT w26. The next lines derive w153 XOR (w100 AND NOT w42), w100 AND w42
        // and w137 XOR (w100 AND NOT w42) from it.
        state.w100 = state.w4 & ~state.w26;
        state.w96 = state.w100 & ~state.w42;
        state.w96 = state.w153 ^ state.w96;
        // w100 XOR (w100 AND NOT w42) equals w100 AND w42. Example: w100 = 1100 and w42 = 1010
        // give 1100 XOR 0100 = 1000.
        state.w155 = state.w100 & ~state.w42;
        state.w155 = state.w100 ^ state.w155;
        state.w117 = state.w155 ^ state.w117;
        state.w100 = state.w100 & ~state.w42;
        state.w100 = state.w137 ^ state.w100;
        state.w82 = state.w100 ^ state.w82;
        // Up to the next step w153 still holds w26 AND w4, and only then becomes w4 OR w26. That
        // order is needed because w100 uses the old value first and then the new one.
        state.w100 = state.w4 & ~state.w42;
        state.w100 = state.w153 ^ state.w100;
        state.w100 = state.w100 & ~state.w58;
        state.w153 = state.w4 | state.w26;
        state.w100 = state.w153 ^ state.w100;
        // w153 XOR (w153 AND NOT w42) equals w153 AND w42. So w137 ends as w123 XOR (w58 AND w42
        // AND (w4 OR w26)).
        state.w137 = state.w153 & ~state.w42;
        state.w137 = state.w153 ^ state.w137;
        state.w137 = state.w58 & state.w137;
        state.w137 = state.w123 ^ state.w137;
        // (w42 OR w153) XOR w153 equals w42 AND NOT w153. With w153 = w4 OR w26, w153 AND NOT w4
        // two lines later reduces to w26 AND NOT w4.
        state.w123 = state.w42 | state.w153;
        state.w123 = state.w153 ^ state.w123;
        state.w155 = state.w58 | state.w123;
        state.w155 = state.w127 ^ state.w155;
        state.w152 = state.w123 ^ state.w152;
        state.w127 = state.w123 & state.w58;
        state.w132 = state.w153 & ~state.w4;
        state.w85 = state.w132 ^ state.w85;
        state.w127 = state.w132 ^ state.w127;
        state.w132 = state.w58 | state.w132;
        state.w132 = state.w123 ^ state.w132;

        state.w103 = state.w153 ^ state.w103;
        state.w103 = state.w58 | state.w103;
        state.w103 = state.w73 ^ state.w103;
        // w2 absorbs w74 XOR w93, and the XOR term in w93 is selected by w37. Steps above read w2
        // in its incoming form.
        state.w93 = state.w37 & ~state.w93;
        state.w93 = state.w88 ^ state.w93;
        state.w74 = state.w93 ^ state.w74;
        state.w2 = state.w74 ^ state.w2;
        // w2 XOR (w26 AND NOT w2) equals w2 OR w26. This w74 is read when w113 is built.
        state.w74 = state.w26 & ~state.w2;
        state.w74 = state.w2 ^ state.w74;
        // Products of the new w2 with w24, w40 and w32 fill many scratch words here. The final
        // step of this block folds w40 back in, leaving w88 = w24 XOR w2 XOR w40.
        state.w93 = state.w2 & ~state.w40;
        state.w88 = state.w2 ^ state.w40;
        state.w73 = state.w2 & ~state.w24;
        state.w153 = state.w73 & ~state.w40;
        state.w122 = state.w73 ^ state.w122;
        state.w122 = state.w32 & ~state.w122;
        state.w73 = state.w2 & ~state.w10;
        state.w123 = state.w40 | state.w2;
        state.w138 = state.w24 & state.w2;
        state.w89 = state.w138 & ~state.w40;
        state.w153 = state.w138 ^ state.w153;
        state.w153 = state.w32 | state.w153;
        state.w123 = state.w138 ^ state.w123;
        state.w123 = state.w123 ^ state.w32;
        // w2 AND NOT (w24 AND w2) reduces to w2 AND NOT w24. w111 = w40 OR that, and it is used
        // both without and with w32.
        state.w150 = state.w2 & ~state.w138;
        state.w111 = state.w40 | state.w150;
        state.w110 = state.w111 & ~state.w32;
        state.w111 = state.w111 | state.w32;
        state.w93 = state.w150 ^ state.w93;
        state.w107 = state.w138 & ~state.w32;
        state.w78 = state.w2 & ~state.w32;
        state.w114 = state.w24 & ~state.w2;
        state.w115 = state.w114 & ~state.w40;
        state.w131 = state.w114 & ~state.w40;
        state.w131 = state.w2 ^ state.w131;
        state.w131 = state.w32 & state.w131;
        state.w131 = state.w150 ^ state.w131;

        state.w95 = state.w114 ^ state.w95;
        state.w95 = state.w95 & ~state.w32;
        // w114 = w24 OR w2, and the step after it gives (w24 OR w2) XOR (w24 AND NOT w2 AND NOT
        // w40). Then w114 grows to w40 OR w24 OR w2 and finally also takes in w32.
        state.w114 = state.w24 | state.w2;
        state.w115 = state.w114 ^ state.w115;
        state.w78 = state.w115 ^ state.w78;
        state.w115 = state.w40 | state.w114;
        state.w115 = state.w138 ^ state.w115;
        state.w115 = state.w115 | state.w32;
        state.w115 = state.w114 ^ state.w115;
        state.w114 = state.w40 | state.w114;
        state.w122 = state.w114 ^ state.w122;
        state.w107 = state.w114 ^ state.w107;
        state.w114 = state.w114 | state.w32;
        state.w138 = state.w2 & ~state.w40;
        state.w69 = state.w138 & ~state.w32;
        state.w69 = state.w88 ^ state.w69;
        state.w88 = state.w24 ^ state.w2;
        state.w70 = state.w40 | state.w88;
        state.w70 = state.w70 | state.w32;
        state.w145 = state.w40 | state.w88;
        state.w145 = state.w2 ^ state.w145;
        state.w70 = state.w145 ^ state.w70;
        state.w13 = state.w88 ^ state.w13;
        state.w114 = state.w13 ^ state.w114;
        state.w13 = state.w88 & ~state.w40;
        state.w13 = state.w32 & state.w13;
        state.w13 = state.w138 ^ state.w13;
        state.w67 = state.w88 ^ state.w67;
        state.w95 = state.w67 ^ state.w95;
        state.w89 = state.w88 ^ state.w89;
        state.w153 = state.w89 ^ state.w153;
        state.w88 = state.w88 ^ state.w40;
        state.w110 = state.w88 ^ state.w110;
        // Unlike the earlier w37 terms, this one masks w113 with the complement of w37. w130
        // becomes w140 XOR (w113 AND NOT w130), replacing the value read by earlier w130 steps.
        state.w113 = state.w113 & ~state.w37;
        state.w113 = state.w133 ^ state.w113;
        state.w130 = state.w113 & ~state.w130;
        state.w130 = state.w140 ^ state.w130;

        // w34 absorbs w18 XOR (w59 AND w130). The steps after it expand the new w34 with w2, w10,
        // w26, w50 and w86.
        state.w140 = state.w59 & state.w130;
        state.w140 = state.w18 ^ state.w140;
        state.w34 = state.w140 ^ state.w34;
        state.w103 = state.w34 | state.w103;
        state.w103 = state.w85 ^ state.w103;
        state.w132 = state.w132 & ~state.w34;
        state.w132 = state.w127 ^ state.w132;
        state.w132 = state.w50 & ~state.w132;
        state.w127 = state.w26 & state.w34;
        state.w85 = state.w127 & ~state.w10;
        // w140 = w34 OR w2, so w140 AND NOT w2 reduces to w34 AND NOT w2. Three words then take
        // w26 AND NOT (w34 AND NOT w2).
        state.w140 = state.w34 | state.w2;
        state.w113 = state.w140 | state.w10;
        state.w133 = state.w140 & ~state.w2;
        state.w88 = state.w26 & ~state.w133;
        state.w89 = state.w26 & ~state.w133;
        state.w133 = state.w26 & ~state.w133;
        state.w133 = state.w2 ^ state.w133;
        state.w133 = state.w133 & ~state.w10;
        state.w67 = state.w26 & ~state.w140;
        state.w67 = state.w10 | state.w67;
        // w138 = w2 AND w34. From this, w157 = w2 AND NOT w34, and w71 = w138 XOR (w26 AND w138),
        // which equals w2 AND w34 AND NOT w26.
        state.w138 = state.w2 & state.w34;
        state.w89 = state.w138 ^ state.w89;
        state.w145 = state.w89 & ~state.w10;
        state.w157 = state.w2 & ~state.w138;
        state.w71 = state.w26 & state.w138;
        state.w71 = state.w138 ^ state.w71;
        state.w113 = state.w71 ^ state.w113;
        state.w152 = state.w152 & ~state.w34;
        state.w152 = state.w81 ^ state.w152;
        state.w152 = state.w50 & ~state.w152;
        state.w152 = state.w103 ^ state.w152;
        // w47 absorbs w103 XOR (w50 AND NOT (w81 XOR (w152 AND NOT w34))). Before this, w47 was
        // read in its incoming form as a mask.
        state.w47 = state.w152 ^ state.w47;
        state.w152 = state.w47 & state.w65;
        state.w101 = state.w101 & ~state.w34;
        state.w101 = state.w137 ^ state.w101;
        state.w101 = state.w50 & ~state.w101;
        state.w137 = state.w34 & ~state.w2;
        state.w103 = state.w26 & state.w137;

        state.w103 = state.w138 ^ state.w103;
        state.w85 = state.w103 ^ state.w85;
        state.w85 = state.w86 & state.w85;
        state.w85 = state.w113 ^ state.w85;
        state.w85 = state.w85 & ~state.w105;
        state.w103 = state.w86 & state.w103;
        state.w113 = state.w26 & state.w137;
        state.w113 = state.w140 ^ state.w113;
        state.w113 = state.w113 | state.w10;
        state.w113 = state.w74 ^ state.w113;
        state.w113 = state.w86 & ~state.w113;
        state.w96 = state.w34 | state.w96;
        state.w96 = state.w120 ^ state.w96;
        state.w101 = state.w96 ^ state.w101;
        state.w21 = state.w101 ^ state.w21;
        // w101 = w5 XOR w21. (w21 AND NOT w5) XOR w5 equals w21 OR w5, the value left in w120.
        state.w101 = state.w5 ^ state.w21;
        state.w96 = state.w29 & ~state.w101;
        state.w101 = state.w29 & ~state.w101;
        state.w120 = state.w21 & ~state.w5;
        state.w120 = state.w5 ^ state.w120;
        state.w74 = state.w26 & ~state.w34;
        state.w74 = state.w138 ^ state.w74;
        state.w145 = state.w74 ^ state.w145;
        state.w145 = state.w86 & ~state.w145;
        state.w74 = state.w26 & ~state.w34;
        state.w74 = state.w2 ^ state.w74;
        state.w74 = state.w74 & ~state.w10;
        state.w74 = state.w89 ^ state.w74;
        state.w74 = state.w86 & state.w74;
        state.w89 = state.w2 & ~state.w34;
        state.w138 = state.w26 & state.w89;
        state.w138 = state.w34 ^ state.w138;
        state.w138 = state.w138 | state.w10;
        state.w140 = state.w89 ^ state.w26;
        state.w81 = state.w10 & state.w140;
        state.w81 = state.w127 ^ state.w81;
        state.w81 = state.w86 & state.w81;
        state.w127 = state.w140 & ~state.w10;
        state.w73 = state.w140 ^ state.w73;
        state.w74 = state.w73 ^ state.w74;
        state.w74 = state.w74 & ~state.w105;
        state.w89 = state.w26 & state.w89;
        state.w138 = state.w89 ^ state.w138;
        state.w138 = state.w86 & state.w138;
        // w89 = w34 XOR w2. It is read by w73, w127, a later w88 step and a final update of w89.
        state.w89 = state.w34 ^ state.w2;
        state.w73 = state.w26 & ~state.w89;
        state.w73 = state.w137 ^ state.w73;
        state.w73 = state.w10 & state.w73;
        state.w73 = state.w71 ^ state.w73;
        state.w73 = state.w86 & ~state.w73;
        state.w127 = state.w89 ^ state.w127;
        state.w81 = state.w127 ^ state.w81;
        state.w81 = state.w81 | state.w105;
        state.w127 = state.w89 ^ state.w10;
        state.w145 = state.w127 ^ state.w145;
        state.w74 = state.w145 ^ state.w74;
        // w39 absorbs w74 XOR w145. The steps after it combine the new w39 with w31, w47, w61, w63
        // and w23. Earlier steps read w39 in its incoming form.
        state.w39 = state.w74 ^ state.w39;
        state.w74 = state.w39 | state.w31;
        state.w74 = state.w74 & ~state.w47;
        state.w145 = state.w31 & ~state.w39;
        state.w152 = state.w145 ^ state.w152;
        state.w152 = state.w63 & ~state.w152;
        state.w145 = state.w39 | state.w31;
        state.w145 = state.w65 ^ state.w145;
        state.w127 = state.w145 & state.w47;
        state.w145 = state.w145 & state.w47;
        state.w71 = state.w39 | state.w31;
        state.w71 = state.w151 ^ state.w71;
        state.w137 = state.w47 & ~state.w71;
        state.w136 = state.w39 | state.w136;
        state.w136 = state.w31 ^ state.w136;
        // w61 XOR (w61 AND NOT w39) equals w61 AND w39.
        state.w128 = state.w61 & ~state.w39;
        state.w128 = state.w61 ^ state.w128;
        state.w160 = state.w128 & ~state.w31;
        state.w94 = state.w128 & ~state.w23;
        state.w68 = state.w65 & ~state.w39;
        state.w68 = state.w97 ^ state.w68;
        state.w145 = state.w68 ^ state.w145;
        state.w145 = state.w63 & ~state.w145;
        // (w39 OR w61) XOR w61 equals w39 AND NOT w61. Example: w39 = 1100 and w61 = 1010 give
        // 1110 XOR 1010 = 0100.
        state.w68 = state.w39 | state.w61;
        state.w68 = state.w61 ^ state.w68;
        state.w76 = state.w68 & state.w31;
        state.w68 = state.w68 & state.w31;
        state.w64 = state.w39 | state.w141;
        state.w80 = state.w47 | state.w64
            ;
        state.w80 = state.w71 ^ state.w80;
        state.w152 = state.w80 ^ state.w152;
        state.w127 = state.w64 ^ state.w127;
        state.w127 = state.w63 & ~state.w127;
        state.w141 = state.w39 | state.w141;
        state.w141 = state.w65 ^ state.w141;
        state.w137 = state.w141 ^ state.w137;
        state.w64 = state.w31 & ~state.w39;
        state.w64 = state.w142 ^ state.w64;
        state.w64 = state.w64 & ~state.w47;
        state.w64 = state.w141 ^ state.w64;
        state.w64 = state.w63 & state.w64;
        state.w80 = state.w77 & ~state.w39;
        state.w80 = state.w55 ^ state.w80;
        state.w74 = state.w80 ^ state.w74;
        state.w145 = state.w74 ^ state.w145;
        state.w74 = state.w77 & ~state.w39;
        state.w71 = state.w39 | state.w61;
        state.w71 = state.w31 & ~state.w71;
        state.w71 = state.w23 | state.w71;
        state.w124 = state.w39 | state.w65;
        state.w56 = state.w39 | state.w97;
        state.w56 = state.w151 ^ state.w56;
        state.w56 = state.w47 & ~state.w56;
        state.w56 = state.w124 ^ state.w56;
        state.w64 = state.w56 ^ state.w64;
        // w65 is XORed with w39 only after w124 has read its earlier value as w39 OR w65.
        state.w65 = state.w65 ^ state.w39;
        state.w65 = state.w65 & state.w47;
        // (w39 OR w97) XOR w97 equals w39 AND NOT w97. w97 itself is changed by XOR with w39 only
        // further down, after its last read in this form.
        state.w56 = state.w39 | state.w97;
        state.w56 = state.w97 ^ state.w56;
        state.w65 = state.w56 ^ state.w65;
        state.w65 = state.w63 & state.w65;
        state.w124 = state.w56 & ~state.w47;
        state.w124 = state.w141 ^ state.w124;
        state.w127 = state.w124 ^ state.w127;
        state.w77 = state.w77 & ~state.w39;
        state.w77 = state.w151 ^ state.w77;
        state.w151 = state.w47 & ~state.w77;
        state.w151 = state.w136 ^ state.w151;
        state.w136 = state.w39 | state.w55;
        state.w136 = state.w47 & ~state.w136;
        state.w136 = state.w80 ^ state.w136;
        state.w65 = state.w136 ^ state.w65;
        state.w136 = state.w39 | state.w61;
        state.w80 = state.w47 & ~state.w39;
        state.w80 = state.w74 ^ state.w80;
        state.w80 = state.w63 & ~state.w80;
        state.w80 = state.w151 ^ state.w80;
        state.w151 = state.w61 ^ state.w39;
        state.w160 = state.w151 ^ state.w160;
        state.w160 = state.w23 | state.w160;
        state.w97 = state.w97 ^ state.w39;
        state.w97 = state.w97 & state.w47;
        state.w97 = state.w56 ^ state.w97;
        state.w97 = state.w63 & ~state.w97;
        state.w97 = state.w137 ^ state.w97;
        state.w137 = state.w142 ^ state.w39;
        state.w137 = state.w47 & ~state.w137;
        state.w137 = state.w77 ^ state.w137;
        state.w137 = state.w63 & state.w137;
        state.w142 = state.w142 & ~state.w39;
        state.w142 = state.w31 ^ state.w142;
        state.w142 = state.w47 & ~state.w142;
        state.w137 = state.w142 ^ state.w137;
        state.w142 = state.w61 & ~state.w39;
        state.w142 = state.w31 | state.w142;
        state.w142 = state.w151 ^ state.w142;
        state.w142 = state.w23 | state.w142;
        // w43 absorbs w81 XOR w138 XOR w67. The new w43 is the main selector for the group that
        // follows, together with w121, w35 and w27.
        state.w88 = state.w89 ^ state.w88;
        state.w67 = state.w88 ^ state.w67;
        state.w113 = state.w67 ^ state.w113;
        state.w67 = state.w10 & state.w89;
        state.w67 = state.w140 ^ state.w67;
        state.w138 = state.w67 ^ state.w138;
        state.w81 = state.w138 ^ state.w81;
        state.w43 = state.w81 ^ state.w43;
        state.w81 = state.w135 & ~state.w43;
        state.w138 = state.w135 & ~state.w43;
        state.w138 = state.w159 ^ state.w138;
        state.w67 = state.w121 & state.w138;
        state.w140 = state.w112 & ~state.w43;
        state.w140 = state.w121 & state.w140;
        state.w88 = state.w129 & ~state.w43;
        state.w88 = state.w164 ^ state.w88;
        state.w88 = state.w35 & ~state.w88;
        state.w77 = state.w43 | state.w5;
        state.w77 = state.w51 ^ state.w77;
        state.w77 = state.w121 & state.w77;
        state.w56 = state.w5 & ~state.w43;
        state.w56 = state.w51 ^ state.w56;
        state.w74 = state.w5 & ~state.w43;
        state.w74 = state.w135 ^ state.w74;
        state.w74 = state.w121 & state.w74;
        state.w124 = state.w5 & ~state.w43;
        state.w124 = state.w159 ^ state.w124;
        state.w74 = state.w124 ^ state.w74;
        state.w74 = state.w35 & ~state.w74;
        state.w124 = state.w43 | state.w112;
        state.w141 = state.w121 & ~state.w124;
        state.w104 = state.w129 ^ state.w43;
        state.w140 = state.w104 ^ state.w140;
        state.w104 = state.w135 & ~state.w43;
        state.w104 = state.w5 ^ state.w104;
        state.w104 = state.w104 | state.w121;
        state.w104 = state.w56 ^ state.w104;
        state.w139 = state.w118 ^ state.w43;
        state.w139 = state.w121 & state.w139;
        state.w139 = state.w81 ^ state.w139;
        state.w139 = state.w35 & ~state.w139;
        state.w139 = state.w104 ^ state.w139;
        state.w104 = state.w43 | state.w118;
        state.w104 = state.w121 & state.w104;
        state.w104 = state.w138 ^ state.w104;
        state.w88 = state.w104 ^ state.w88;
        state.w104 = state.w5 & ~state.w43;
        state.w104 = state.w118 ^ state.w104;
        state.w104 = state.w121 & ~state.w104;
        state.w129 = state.w129 & ~state.w43;
        state.w129 = state.w135 ^ state.w129;
        state.w135 = state.w43 | state.w5;
        state.w135 = state.w112 ^ state.w135;
        state.w135 = state.w135 | state.w121;
        state.w135 = state.w124 ^ state.w135;
        state.w135 = state.w35 & state.w135;
        state.w135 = state.w140 ^ state.w135;
        state.w135 = state.w27 & ~state.w135;
        state.w159 = state.w43 | state.w159;
        state.w159 = state.w112 ^ state.w159;
        state.w67 = state.w159 ^ state.w67;
        state.w159 = state.w164 ^ state.w43;
        state.w140 = state.w121 & state.w159;
        state.w140 = state.w56 ^ state.w140;
        state.w56 = state.w159 ^ state.w121;
        state.w74 = state.w56 ^ state.w74;
        state.w135 = state.w74 ^ state.w135;
        // Two XOR folds leave w135 as w74 XOR w135 XOR w86, and w46 absorbs w159.
        state.w135 = state.w135 ^ state.w86;
        state.w159 = state.w121 & ~state.w159;
        state.w159 = state.w129 ^ state.w159;
        state.w159 = state.w35 & state.w159;
        state.w159 = state.w164 ^ state.w159;
        state.w159 = state.w27 & ~state.w159;
        // w5 XOR (w5 AND NOT w43) equals w5 AND w43. Example: w5 = 1100 and w43 = 1010 give 1100
        // XOR 0100 = 1000.
        state.w164 = state.w5 & ~state.w43;
        state.w164 = state.w5 ^ state.w164;
        state.w104 = state.w164 ^ state.w104;
        state.w104 = state.w35 & ~state.w104;
        state.w104 = state.w67 ^ state.w104;
        state.w159 = state.w104 ^ state.w159;
        state.w46 = state.w159 ^ state.w46;
        state.w159 = state.w43 | state.w51;
        state.w159 = state.w112 ^ state.w159;
        state.w77 = state.w159 ^ state.w77;
        state.w77 = state.w35 & ~state.w77;
        state.w77 = state.w140 ^ state.w77;
        state.w77 = state.w77 & state.w27;
        state.w77 = state.w139 ^ state.w77;
        // w6 absorbs w77, and w20 absorbs w118 a few steps later. Earlier steps read w6 in its
        // incoming form as a mask.
        state.w6 = state.w77 ^ state.w6;
        state.w77 = state.w43 | state.w5;
        state.w141 = state.w77 ^ state.w141;
        state.w118 = state.w118 & ~state.w43;
        state.w118 = state.w35 & state.w118;
        state.w118 = state.w141 ^ state.w118;
        state.w118 = state.w27 & state.w118;
        state.w118 = state.w88 ^ state.w118;
        state.w20 = state.w118 ^ state.w20;
        // w89 is still w34 XOR w2, so this gives w157 XOR (w26 AND (w34 XOR w2)). The result is
        // folded through w103, with w105 ORed in, into w45.
        state.w89 = state.w26 & state.w89;
        state.w89 = state.w157 ^ state.w89;
        state.w103 = state.w89 ^ state.w103;
        state.w103 = state.w105 | state.w103;
        state.w103 = state.w113 ^ state.w103;

        state.w45 = state.w103 ^ state.w45;
        // Products of the new w45 with w29 and w53 stay in the state after the method returns.
        // (w53 OR w45) XOR w45 equals w53 AND NOT w45, the value left in w89.
        state.w103 = state.w45 | state.w29;
        state.w113 = state.w53 | state.w103;
        state.w113 = state.w29 ^ state.w113;
        state.w89 = state.w53 | state.w45;
        state.w89 = state.w45 ^ state.w89;
        state.w157 = state.w45 & ~state.w53;
    }
}
