package unnamed;

// Copies of the resource ids held by Attrs.
public final class AttrIdsB {
    /**
     * Field idN mirrors Attrs.idN for idN from 0 through 129. Readers pick ids by field name, so
     * the numbering must stay aligned one to one with Attrs. If the Attrs fields are compile-time
     * constants, their values are copied in when this class compiles, and a change in Attrs shows
     * here only after this class is rebuilt. Otherwise they are read when this class first
     * initializes.
     */
    public static final int id0 = Attrs.id0;
    public static final int id1 = Attrs.id1;
    public static final int id2 = Attrs.id2;
    public static final int id3 = Attrs.id3;
    public static final int id4 = Attrs.id4;
    public static final int id5 = Attrs.id5;
    public static final int id6 = Attrs.id6;
    public static final int id7 = Attrs.id7;
    public static final int id8 = Attrs.id8;
    public static final int id9 = Attrs.id9;
    public static final int id10 = Attrs.id10;
    public static final int id11 = Attrs.id11;
    public static final int id12 = Attrs.id12;
    public static final int id13 = Attrs.id13;
    public static final int id14 = Attrs.id14;
    public static final int id15 = Attrs.id15;
    public static final int id16 = Attrs.id16;
    public static final int id17 = Attrs.id17;
    public static final int id18 = Attrs.id18;
    public static final int id19 = Attrs.id19;
    public static final int id20 = Attrs.id20;
    public static final int id21 = Attrs.id21;
    public static final int id22 = Attrs.id22;
    public static final int id23 = Attrs.id23;
    public static final int id24 = Attrs.id24;
    public static final int id25 = Attrs.id25;
    public static final int id26 = Attrs.id26;
    public static final int id27 = Attrs.id27;
    public static final int id28 = Attrs.id28;
    public static final int id29 = Attrs.id29;
    public static final int id30 = Attrs.id30;
    public static final int id31 = Attrs.id31;
    public static final int id32 = Attrs.id32;
    public static final int id33 = Attrs.id33;
    public static final int id34 = Attrs.id34;
    public static final int id35 = Attrs.id35;
    public static final int id36 = Attrs.id36;
    public static final int id37 = Attrs.id37;
    public static final int id38 = Attrs.id38;
    public static final int id39 = Attrs.id39;
    public static final int id40 = Attrs.id40;
    public static final int id41 = Attrs.id41;
    public static final int id42 = Attrs.id42;
    public static final int id43 = Attrs.id43;
    public static final int id44 = Attrs.id44;
    public static final int id45 = Attrs.id45;
    public static final int id46 = Attrs.id46;
    public static final int id47 = Attrs.id47;
    public static final int id48 = Attrs.id48;
    public static final int id49 = Attrs.id49;
    public static final int id50 = Attrs.id50;
    public static final int id51 = Attrs.id51;
    public static final int id52 = Attrs.id52;
    public static final int id53 = Attrs.id53;
    public static final int id54 = Attrs.id54;
    public static final int id55 = Attrs.id55;
    public static final int id56 = Attrs.id56;
    public static final int id57 = Attrs.id57;
    public static final int id58 = Attrs.id58;
    public static final int id59 = Attrs.id59;
    public static final int id60 = Attrs.id60;
    public static final int id61 = Attrs.id61;
    public static final int id62 = Attrs.id62;
    public static final int id63 = Attrs.id63;
    public static final int id64 = Attrs.id64;
    public static final int id65 = Attrs.id65;
    public static final int id66 = Attrs.id66;
    public static final int id67 = Attrs.id67;
    public static final int id68 = Attrs.id68;
    public static final int id69 = Attrs.id69;
    public static final int id70 = Attrs.id70;
    public static final int id71 = Attrs.id71;
    public static final int id72 = Attrs.id72;
    public static final int id73 = Attrs.id73;
    public static final int id74 = Attrs.id74;
    public static final int id75 = Attrs.id75;
    public static final int id76 = Attrs.id76;
    public static final int id77 = Attrs.id77;
    public static final int id78 = Attrs.id78;
    public static final int id79 = Attrs.id79;
    public static final int id80 = Attrs.id80;
    public static final int id81 = Attrs.id81;
    public static final int id82 = Attrs.id82;
    public static final int id83 = Attrs.id83;
    public static final int id84 = Attrs.id84;
    public static final int id85 = Attrs.id85;
    public static final int id86 = Attrs.id86;
    public static final int id87 = Attrs.id87;
    public static final int id88 = Attrs.id88;
    public static final int id89 = Attrs.id89;
    public static final int id90 = Attrs.id90;
    public static final int id91 = Attrs.id91;
    public static final int id92 = Attrs.id92;
    public static final int id93 = Attrs.id93;
    public static final int id94 = Attrs.id94;
    public static final int id95 = Attrs.id95;
    public static final int id96 = Attrs.id96;
    public static final int id97 = Attrs.id97;
    public static final int id98 = Attrs.id98;
    public static final int id99 = Attrs.id99;
    public static final int id100 = Attrs.id100;
    public static final int id101 = Attrs.id101;
    public static final int id102 = Attrs.id102;
    public static final int id103 = Attrs.id103;
    public static final int id104 = Attrs.id104;
    public static final int id105 = Attrs.id105;
    public static final int id106 = Attrs.id106;
    public static final int id107 = Attrs.id107;
    public static final int id108 = Attrs.id108;
    public static final int id109 = Attrs.id109;
    public static final int id110 = Attrs.id110;
    public static final int id111 = Attrs.id111;
    public static final int id112 = Attrs.id112;
    public static final int id113 = Attrs.id113;
    public static final int id114 = Attrs.id114;
    public static final int id115 = Attrs.id115;
    public static final int id116 = Attrs.id116;
    public static final int id117 = Attrs.id117;
    public static final int id118 = Attrs.id118;
    public static final int id119 = Attrs.id119;
    public static final int id120 = Attrs.id120;
    public static final int id121 = Attrs.id121;
    public static final int id122 = Attrs.id122;
    public static final int id123 = Attrs.id123;
    public static final int id124 = Attrs.id124;
    public static final int id125 = Attrs.id125;
    public static final int id126 = Attrs.id126;
    public static final int id127 = Attrs.id127;
    public static final int id128 = Attrs.id128;
    /**
     * Adding a field here needs a matching field in Attrs, or this class stops compiling.
     */
    public static final int id129 = Attrs.id129;
}
