/*
 * A static lookup from a stream entry index to the asset codes whose files make up that entry's
 * audio. A row with several codes is served as those parts in order, and a one-code row is a
 * single file. There are 305 rows: three preview rows of 9, 12 and 12 codes, 300 one-code spot
 * rows and two one-code effect rows. The array is public and mutable, and an index outside 0-304
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * The voice parts of each stream entry, rows shaped like EncodedStringTable.encodedTable: a prefix
 * character and a base-36 asset number, "v12kw" naming "50000.mp3". Rows 0-2 are the models'
 * preview voices, 3-302 the spot voices (model * 100 + 3 + spot), 303-304 the effect sounds.
 */
public final class CodeTable {
    /**
     * A spot voice's row is model * 100 + 3 + spot. Model 0 spot 0 is row 3, model 1 spot 7 is row
     * 110 and model 2 spot 99 is row 302, with the effect rows 303 and 304 after them. The models'
     * spot rows sit back to back, 100 per model, so spot must stay within 0-99. Otherwise the
     * index lands in the next model's rows or on an effect row; for example, model 0 spot 100
     * gives row 103, which is model 1 spot 0.
     */
    public static final String[][] codes = {
        {"v12kw", "v12kx", "v12ky", "v12kz", "v12l0", "v12l1", "v12l2", "v12l3", "v12l4"},
        {"v12l5", "v12l6", "v12l7", "v12l8", "v12l9", "v12la", "v12lb", "v12lc", "v12ld", "v12le", "v12lf", "v12lg"},
        {"v12lh", "v12li", "v12lj", "v12lk", "v12ll", "v12lm", "v12ln", "v12lo", "v12lp", "v12lq", "v12lr", "v12ls"},
        {"v12lt"}, {"v12lu"}, {"v12lv"}, {"v12lw"}, {"v12lx"}, {"v12ly"}, {"v12lz"}, {"v12m0"},
        {"v12m1"}, {"v12m2"}, {"v12m3"}, {"v12m4"}, {"v12m5"}, {"v12m6"}, {"v12m7"}, {"v12m8"},
        {"v12m9"}, {"v12ma"}, {"v12mb"}, {"v12mc"}, {"v12md"}, {"v12me"}, {"v12mf"}, {"v12mg"},
        {"v12mh"}, {"v12mi"}, {"v12mj"}, {"v12mk"}, {"v12ml"}, {"v12mm"}, {"v12mn"}, {"v12mo"},
        {"v12mp"}, {"v12mq"}, {"v12mr"}, {"v12ms"}, {"v12mt"}, {"v12mu"}, {"v12mv"}, {"v12mw"},
        {"v12mx"}, {"v12my"}, {"v12mz"}, {"v12n0"}, {"v12n1"}, {"v12n2"}, {"v12n3"}, {"v12n4"},
        {"v12n5"}, {"v12n6"}, {"v12n7"}, {"v12n8"}, {"v12n9"}, {"v12na"}, {"v12nb"}, {"v12nc"},
        {"v12nd"}, {"v12ne"}, {"v12nf"}, {"v12ng"}, {"v12nh"}, {"v12ni"}, {"v12nj"}, {"v12nk"},
        {"v12nl"}, {"v12nm"}, {"v12nn"}, {"v12no"}, {"v12np"}, {"v12nq"}, {"v12nr"}, {"v12ns"},
        {"v12nt"}, {"v12nu"}, {"v12nv"}, {"v12nw"}, {"v12nx"}, {"v12ny"}, {"v12nz"}, {"v12o0"},
        {"v12o1"}, {"v12o2"}, {"v12o3"}, {"v12o4"}, {"v12o5"}, {"v12o6"}, {"v12o7"}, {"v12o8"},
        {"v12o9"}, {"v12oa"}, {"v12ob"}, {"v12oc"}, {"v12od"}, {"v12oe"}, {"v12of"}, {"v12og"},
        {"v12oh"}, {"v12oi"}, {"v12oj"}, {"v12ok"}, {"v12ol"}, {"v12om"}, {"v12on"}, {"v12oo"},
        {"v12op"}, {"v12oq"}, {"v12or"}, {"v12os"}, {"v12ot"}, {"v12ou"}, {"v12ov"}, {"v12ow"},
        {"v12ox"}, {"v12oy"}, {"v12oz"}, {"v12p0"}, {"v12p1"}, {"v12p2"}, {"v12p3"}, {"v12p4"},
        {"v12p5"}, {"v12p6"}, {"v12p7"}, {"v12p8"}, {"v12p9"}, {"v12pa"}, {"v12pb"}, {"v12pc"},
        {"v12pd"}, {"v12pe"}, {"v12pf"}, {"v12pg"}, {"v12ph"}, {"v12pi"}, {"v12pj"}, {"v12pk"},
        {"v12pl"}, {"v12pm"}, {"v12pn"}, {"v12po"}, {"v12pp"}, {"v12pq"}, {"v12pr"}, {"v12ps"},
        {"v12pt"}, {"v12pu"}, {"v12pv"}, {"v12pw"}, {"v12px"}, {"v12py"}, {"v12pz"}, {"v12q0"},
        {"v12q1"}, {"v12q2"}, {"v12q3"}, {"v12q4"}, {"v12q5"}, {"v12q6"}, {"v12q7"}, {"v12q8"},
        {"v12q9"}, {"v12qa"}, {"v12qb"}, {"v12qc"}, {"v12qd"}, {"v12qe"}, {"v12qf"}, {"v12qg"},
        {"v12qh"}, {"v12qi"}, {"v12qj"}, {"v12qk"}, {"v12ql"}, {"v12qm"}, {"v12qn"}, {"v12qo"},
        {"v12qp"}, {"v12qq"}, {"v12qr"}, {"v12qs"}, {"v12qt"}, {"v12qu"}, {"v12qv"}, {"v12qw"},
        {"v12qx"}, {"v12qy"}, {"v12qz"}, {"v12r0"}, {"v12r1"}, {"v12r2"}, {"v12r3"}, {"v12r4"},
        {"v12r5"}, {"v12r6"}, {"v12r7"}, {"v12r8"}, {"v12r9"}, {"v12ra"}, {"v12rb"}, {"v12rc"},
        {"v12rd"}, {"v12re"}, {"v12rf"}, {"v12rg"}, {"v12rh"}, {"v12ri"}, {"v12rj"}, {"v12rk"},
        {"v12rl"}, {"v12rm"}, {"v12rn"}, {"v12ro"}, {"v12rp"}, {"v12rq"}, {"v12rr"}, {"v12rs"},
        {"v12rt"}, {"v12ru"}, {"v12rv"}, {"v12rw"}, {"v12rx"}, {"v12ry"}, {"v12rz"}, {"v12s0"},
        {"v12s1"}, {"v12s2"}, {"v12s3"}, {"v12s4"}, {"v12s5"}, {"v12s6"}, {"v12s7"}, {"v12s8"},
        {"v12s9"}, {"v12sa"}, {"v12sb"}, {"v12sc"}, {"v12sd"}, {"v12se"}, {"v12sf"}, {"v12sg"},
        {"v12sh"}, {"v12si"}, {"v12sj"}, {"v12sk"}, {"v12sl"}, {"v12sm"}, {"v12sn"}, {"v12so"},
        {"v12sp"}, {"v12sq"}, {"v12sr"}, {"v12ss"}, {"v12st"}, {"v12su"}, {"v12sv"}, {"v12sw"},
        {"v12sx"}, {"v12sy"}, {"v12sz"}, {"v12t0"}, {"v12t1"}, {"v12t2"}, {"v12t3"}, {"v12t4"},
        {"v12t5"}, {"v12t6"}, {"v12t7"}, {"v12t8"}, {"v12t9"}, {"v12ta"}, {"v12tb"}, {"v12tc"},
        {"v12td"}, {"v12te"}, {"v12tf"}, {"v12tg"}, {"v12th"}, {"v12ti"}, {"v12tj"}, {"v12tk"},
        {"v12tl"}, {"v12tm"}, {"v12tn"}, {"v12to"}, {"v12tp"}, {"v12tq"}, {"v12tr"}, {"v12ts"},
        {"v12tt"}, {"v12tu"}, {"v12tv"}, {"v12tw"}, {"v12tx"}, {"v12ty"}, {"v12tz"}, {"v12u0"},
        {"v12u1"}, {"v12u2"}, {"v12u3"}, {"v12u4"}, {"v12u5"}, {"v12u6"}
    };
}
