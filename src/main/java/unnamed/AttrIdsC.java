package unnamed;

// Copies of the resource ids held by StyleableIds.
public final class AttrIdsC {
    /**
     * Field idN mirrors StyleableIds.idN for idN from 0 through 52, and the names must stay
     * aligned. If the source fields are compile-time constants, their values are inlined here, so
     * this class must be rebuilt when they change.
     */
    public static final int id0 = StyleableIds.id0;
    public static final int id1 = StyleableIds.id1;
    public static final int id2 = StyleableIds.id2;
    public static final int id3 = StyleableIds.id3;
    public static final int id4 = StyleableIds.id4;
    public static final int id5 = StyleableIds.id5;
    public static final int id6 = StyleableIds.id6;
    public static final int id7 = StyleableIds.id7;
    public static final int id8 = StyleableIds.id8;
    public static final int id9 = StyleableIds.id9;
    public static final int id10 = StyleableIds.id10;
    public static final int id11 = StyleableIds.id11;
    public static final int id12 = StyleableIds.id12;
    public static final int id13 = StyleableIds.id13;
    public static final int id14 = StyleableIds.id14;
    public static final int id15 = StyleableIds.id15;
    public static final int id16 = StyleableIds.id16;
    public static final int id17 = StyleableIds.id17;
    public static final int id18 = StyleableIds.id18;
    public static final int id19 = StyleableIds.id19;
    public static final int id20 = StyleableIds.id20;
    public static final int id21 = StyleableIds.id21;
    public static final int id22 = StyleableIds.id22;
    public static final int id23 = StyleableIds.id23;
    public static final int id24 = StyleableIds.id24;
    public static final int id25 = StyleableIds.id25;
    public static final int id26 = StyleableIds.id26;
    public static final int id27 = StyleableIds.id27;
    public static final int id28 = StyleableIds.id28;
    public static final int id29 = StyleableIds.id29;
    public static final int id30 = StyleableIds.id30;
    public static final int id31 = StyleableIds.id31;
    public static final int id32 = StyleableIds.id32;
    public static final int id33 = StyleableIds.id33;
    public static final int id34 = StyleableIds.id34;
    public static final int id35 = StyleableIds.id35;
    public static final int id36 = StyleableIds.id36;
    public static final int id37 = StyleableIds.id37;
    public static final int id38 = StyleableIds.id38;
    public static final int id39 = StyleableIds.id39;
    public static final int id40 = StyleableIds.id40;
    public static final int id41 = StyleableIds.id41;
    public static final int id42 = StyleableIds.id42;
    public static final int id43 = StyleableIds.id43;
    public static final int id44 = StyleableIds.id44;
    public static final int id45 = StyleableIds.id45;
    public static final int id46 = StyleableIds.id46;
    public static final int id47 = StyleableIds.id47;
    public static final int id48 = StyleableIds.id48;
    public static final int id49 = StyleableIds.id49;
    public static final int id50 = StyleableIds.id50;
    public static final int id51 = StyleableIds.id51;
    /**
     * Adding a field here needs a matching field in StyleableIds.
     */
    public static final int id52 = StyleableIds.id52;
}
