/*
 * Holds 417 int constants named upper or lower plus a letter and an optional digit suffix, each
 * set to a plain literal, next to the one field linked to the R class. Other code reads them only
 * as static fields; nothing here computes or changes a value. Read in this order (lower bare
 * letters A to Z, upper bare letters A to Z, then for each suffix 0 to 6 the lower run followed by
 * the upper run, and last lowerA7), the literals rise strictly, so no two raw fields share a
 * value. The source groups them by letter instead, so neighbours in the text are rarely neighbours
 * in value.
 */
package app.ids;

// View resource ids: purposeItemText is an R reference, the rest are held as raw values.
public final class ViewResourceIds {

    /** The text of a purpose_item row (LayoutIds.purposeItem). */
    public static final int purposeItemText = com.sportstribal.androidtv.prod.R.id.purpose_item_text;

    /**
     * Every raw field here is a static final int set from a literal, so Java treats it as a
     * constant variable and copies the number into each class that reads it at compile time. A
     * changed literal only reaches readers that are recompiled. Within each letter block the
     * values rise with the suffix; here upperA is 2131427436, exactly one above lowerZ
     * (2131427435), which ends the bare lower-case run.
     */
    public static final int upperA = 2131427436;
    /**
     * 2131427553 is one above lowerZ0 (2131427552), so this field starts the upper run for suffix
     * 0 right where the lower run for suffix 0 ends. The same one-step join holds for suffixes 1,
     * 4 and 6, but not for 2, 3 and 5, where small gaps sit between the runs.
     */
    public static final int upperA0 = 2131427553;
    public static final int upperA1 = 2131427816;
    public static final int upperA2 = 2131428145;
    public static final int upperA3 = 2131428207;
    public static final int upperA4 = 2131428375;
    public static final int upperA5 = 2131428548;
    /**
     * Last entry of the upperA block; across the block the values run 2131427436, 2131427553,
     * 2131427816, 2131428145, 2131428207, 2131428375, 2131428548 and 2131428614, each larger than
     * the one before, matching the rising order of the suffixes.
     */
    public static final int upperA6 = 2131428614;
    /**
     * upperB is 2131427437 and upperC is 2131427439, so 2131427438 is held by no field in this
     * class; the bare upper values are increasing but not contiguous, and a new field placed
     * between two of them must not reuse a value already listed.
     */
    public static final int upperB = 2131427437;
    public static final int upperB0 = 2131427554;
    public static final int upperB1 = 2131427817;
    public static final int upperB2 = 2131428147;
    public static final int upperB3 = 2131428221;
    public static final int upperB4 = 2131428390;
    public static final int upperB5 = 2131428549;
    public static final int upperB6 = 2131428615;
    public static final int upperC = 2131427439;
    public static final int upperC0 = 2131427555;
    public static final int upperC1 = 2131427818;
    public static final int upperC2 = 2131428148;
    public static final int upperC3 = 2131428222;
    public static final int upperC4 = 2131428391;
    public static final int upperC5 = 2131428550;
    public static final int upperC6 = 2131428616;
    public static final int upperD = 2131427444;
    public static final int upperD0 = 2131427566;
    public static final int upperD1 = 2131427826;
    public static final int upperD2 = 2131428149;
    public static final int upperD3 = 2131428223;
    public static final int upperD4 = 2131428393;
    public static final int upperD5 = 2131428552;
    public static final int upperD6 = 2131428617;
    public static final int upperE = 2131427445;
    public static final int upperE0 = 2131427567;
    public static final int upperE1 = 2131427831;
    public static final int upperE2 = 2131428151;
    public static final int upperE3 = 2131428224;
    public static final int upperE4 = 2131428397;
    public static final int upperE5 = 2131428554;
    public static final int upperE6 = 2131428618;
    public static final int upperF = 2131427447;
    public static final int upperF0 = 2131427598;
    public static final int upperF1 = 2131427838;
    public static final int upperF2 = 2131428152;
    public static final int upperF3 = 2131428225;
    public static final int upperF4 = 2131428398;
    public static final int upperF5 = 2131428557;
    public static final int upperF6 = 2131428619;
    public static final int upperG = 2131427449;
    public static final int upperG0 = 2131427599;
    public static final int upperG1 = 2131427839;
    public static final int upperG2 = 2131428153;
    public static final int upperG3 = 2131428226;
    public static final int upperG4 = 2131428399;
    public static final int upperG5 = 2131428559;
    public static final int upperG6 = 2131428620;
    public static final int upperH = 2131427450;
    public static final int upperH0 = 2131427600;
    public static final int upperH1 = 2131427840;
    public static final int upperH2 = 2131428154;
    public static final int upperH3 = 2131428229;
    public static final int upperH4 = 2131428401;
    public static final int upperH5 = 2131428560;
    public static final int upperH6 = 2131428621;
    public static final int upperI = 2131427451;
    public static final int upperI0 = 2131427602;
    public static final int upperI1 = 2131427841;
    public static final int upperI2 = 2131428155;
    public static final int upperI3 = 2131428230;
    public static final int upperI4 = 2131428430;
    public static final int upperI5 = 2131428561;
    public static final int upperI6 = 2131428622;
    public static final int upperJ = 2131427452;
    public static final int upperJ0 = 2131427604;
    public static final int upperJ1 = 2131427842;
    public static final int upperJ2 = 2131428156;
    public static final int upperJ3 = 2131428241;
    public static final int upperJ4 = 2131428432;
    public static final int upperJ5 = 2131428562;
    public static final int upperJ6 = 2131428623;
    public static final int upperK = 2131427453;
    public static final int upperK0 = 2131427605;
    public static final int upperK1 = 2131427843;
    public static final int upperK2 = 2131428157;
    public static final int upperK3 = 2131428242;
    public static final int upperK4 = 2131428434;
    public static final int upperK5 = 2131428563;
    public static final int upperK6 = 2131428625;
    public static final int upperL = 2131427454;
    public static final int upperL0 = 2131427606;
    public static final int upperL1 = 2131427844;
    public static final int upperL2 = 2131428159;
    public static final int upperL3 = 2131428243;
    public static final int upperL4 = 2131428440;
    public static final int upperL5 = 2131428564;
    public static final int upperL6 = 2131428627;
    /**
     * The bare upper run jumps here from upperL (2131427454) to upperM (2131427469); none of the
     * numbers between them appears in this class.
     */
    public static final int upperM = 2131427469;
    public static final int upperM0 = 2131427613;
    public static final int upperM1 = 2131427845;
    public static final int upperM2 = 2131428161;
    public static final int upperM3 = 2131428244;
    public static final int upperM4 = 2131428442;
    public static final int upperM5 = 2131428565;
    public static final int upperM6 = 2131428628;
    public static final int upperN = 2131427470;
    public static final int upperN0 = 2131427614;
    public static final int upperN1 = 2131427846;
    public static final int upperN2 = 2131428162;
    public static final int upperN3 = 2131428245;
    public static final int upperN4 = 2131428467;
    public static final int upperN5 = 2131428566;
    public static final int upperN6 = 2131428629;
    public static final int upperO = 2131427471;
    public static final int upperO0 = 2131427615;
    public static final int upperO1 = 2131427847;
    public static final int upperO2 = 2131428163;
    public static final int upperO3 = 2131428262;
    public static final int upperO4 = 2131428481;
    public static final int upperO5 = 2131428567;
    public static final int upperO6 = 2131428635;
    public static final int upperP = 2131427472;
    public static final int upperP0 = 2131427616;
    public static final int upperP1 = 2131427848;
    public static final int upperP2 = 2131428165;
    public static final int upperP3 = 2131428263;
    public static final int upperP4 = 2131428482;
    public static final int upperP5 = 2131428568;
    public static final int upperP6 = 2131428636;
    /**
     * Another jump in the bare upper run, from upperP (2131427472) to upperQ (2131427477); from
     * upperQ to upperY the values then step by one each, 2131427477 up to 2131427485.
     */
    public static final int upperQ = 2131427477;
    public static final int upperQ0 = 2131427617;
    public static final int upperQ1 = 2131427864;
    public static final int upperQ2 = 2131428166;
    public static final int upperQ3 = 2131428279;
    public static final int upperQ4 = 2131428483;
    public static final int upperQ5 = 2131428569;
    public static final int upperQ6 = 2131428637;
    public static final int upperR = 2131427478;
    public static final int upperR0 = 2131427618;
    public static final int upperR1 = 2131427866;
    public static final int upperR2 = 2131428167;
    public static final int upperR3 = 2131428280;
    public static final int upperR4 = 2131428509;
    public static final int upperR5 = 2131428570;
    public static final int upperR6 = 2131428638;
    public static final int upperS = 2131427479;
    public static final int upperS0 = 2131427619;
    public static final int upperS1 = 2131427867;
    public static final int upperS2 = 2131428168;
    public static final int upperS3 = 2131428281;
    public static final int upperS4 = 2131428510;
    public static final int upperS5 = 2131428571;
    public static final int upperS6 = 2131428639;
    public static final int upperT = 2131427480;
    public static final int upperT0 = 2131427620;
    public static final int upperT1 = 2131427868;
    public static final int upperT2 = 2131428169;
    public static final int upperT3 = 2131428282;
    public static final int upperT4 = 2131428511;
    public static final int upperT5 = 2131428572;
    public static final int upperT6 = 2131428641;
    public static final int upperU = 2131427481;
    public static final int upperU0 = 2131427621;
    public static final int upperU1 = 2131427869;
    public static final int upperU2 = 2131428170;
    public static final int upperU3 = 2131428283;
    public static final int upperU4 = 2131428512;
    public static final int upperU5 = 2131428573;
    public static final int upperU6 = 2131428642;
    public static final int upperV = 2131427482;
    public static final int upperV0 = 2131427622;
    public static final int upperV1 = 2131427870;
    public static final int upperV2 = 2131428171;
    public static final int upperV3 = 2131428284;
    public static final int upperV4 = 2131428513;
    public static final int upperV5 = 2131428574;
    public static final int upperV6 = 2131428643;
    public static final int upperW = 2131427483;
    public static final int upperW0 = 2131427623;
    public static final int upperW1 = 2131427871;
    public static final int upperW2 = 2131428172;
    public static final int upperW3 = 2131428285;
    public static final int upperW4 = 2131428514;
    public static final int upperW5 = 2131428575;
    public static final int upperW6 = 2131428644;
    public static final int upperX = 2131427484;
    public static final int upperX0 = 2131427642;
    public static final int upperX1 = 2131427872;
    public static final int upperX2 = 2131428174;
    public static final int upperX3 = 2131428286;
    public static final int upperX4 = 2131428515;
    public static final int upperX5 = 2131428576;
    public static final int upperX6 = 2131428645;
    public static final int upperY = 2131427485;
    public static final int upperY0 = 2131427643;
    public static final int upperY1 = 2131427873;
    public static final int upperY2 = 2131428175;
    public static final int upperY3 = 2131428317;
    public static final int upperY4 = 2131428516;
    public static final int upperY5 = 2131428577;
    public static final int upperY6 = 2131428647;
    /**
     * Largest bare-letter value, 2131427489; the next value in rising order is lowerA0
     * (2131427490), where the suffix-0 lower run begins.
     */
    public static final int upperZ = 2131427489;
    public static final int upperZ0 = 2131427644;
    public static final int upperZ1 = 2131427875;
    public static final int upperZ2 = 2131428176;
    public static final int upperZ3 = 2131428318;
    public static final int upperZ4 = 2131428517;
    public static final int upperZ5 = 2131428578;
    /**
     * 2131428655 is one below lowerA7 (2131428656), the only field with a higher value; it closes
     * the upper run for suffix 6, which starts at upperA6 (2131428614).
     */
    public static final int upperZ6 = 2131428655;
    /**
     * Smallest value in the class, 2131427347. From lowerA to lowerX the bare lower values are
     * contiguous, 2131427347 through 2131427370, one per letter.
     */
    public static final int lowerA = 2131427347;
    public static final int lowerA0 = 2131427490;
    public static final int lowerA1 = 2131427645;
    public static final int lowerA2 = 2131427908;
    public static final int lowerA3 = 2131428177;
    public static final int lowerA4 = 2131428319;
    public static final int lowerA5 = 2131428518;
    public static final int lowerA6 = 2131428579;
    /**
     * Only field with the suffix 7 and the largest value in the class, 2131428656, which makes the
     * lowerA block nine entries long while every other block, in both cases, has eight.
     */
    public static final int lowerA7 = 2131428656;
    /**
     * lowerB follows lowerA by exactly one (2131427348); in its own block the values rise from
     * here to lowerB6 (2131428580) like every other block.
     */
    public static final int lowerB = 2131427348;
    public static final int lowerB0 = 2131427493;
    public static final int lowerB1 = 2131427646;
    public static final int lowerB2 = 2131427909;
    public static final int lowerB3 = 2131428178;
    public static final int lowerB4 = 2131428331;
    public static final int lowerB5 = 2131428519;
    public static final int lowerB6 = 2131428580;
    public static final int lowerC = 2131427349;
    public static final int lowerC0 = 2131427494;
    public static final int lowerC1 = 2131427678;
    public static final int lowerC2 = 2131427913;
    public static final int lowerC3 = 2131428179;
    public static final int lowerC4 = 2131428332;
    public static final int lowerC5 = 2131428520;
    public static final int lowerC6 = 2131428581;
    public static final int lowerD = 2131427350;
    public static final int lowerD0 = 2131427495;
    public static final int lowerD1 = 2131427702;
    /**
     * Within the suffix-2 lower run the values leap here from lowerC2 (2131427913) to 2131427950,
     * then continue with lowerE2 at 2131427952.
     */
    public static final int lowerD2 = 2131427950;
    public static final int lowerD3 = 2131428180;
    public static final int lowerD4 = 2131428333;
    public static final int lowerD5 = 2131428521;
    public static final int lowerD6 = 2131428582;
    public static final int lowerE = 2131427351;
    public static final int lowerE0 = 2131427496;
    public static final int lowerE1 = 2131427703;
    public static final int lowerE2 = 2131427952;
    public static final int lowerE3 = 2131428181;
    public static final int lowerE4 = 2131428334;
    public static final int lowerE5 = 2131428522;
    public static final int lowerE6 = 2131428583;
    public static final int lowerF = 2131427352;
    public static final int lowerF0 = 2131427497;
    public static final int lowerF1 = 2131427704;
    public static final int lowerF2 = 2131427953;
    public static final int lowerF3 = 2131428182;
    public static final int lowerF4 = 2131428335;
    public static final int lowerF5 = 2131428523;
    public static final int lowerF6 = 2131428584;
    public static final int lowerG = 2131427353;
    public static final int lowerG0 = 2131427506;
    public static final int lowerG1 = 2131427705;
    public static final int lowerG2 = 2131427955;
    public static final int lowerG3 = 2131428183;
    public static final int lowerG4 = 2131428336;
    public static final int lowerG5 = 2131428524;
    public static final int lowerG6 = 2131428585;
    public static final int lowerH = 2131427354;
    public static final int lowerH0 = 2131427525;
    public static final int lowerH1 = 2131427706;
    /**
     * lowerH2 is 2131427998 and lowerI2 is 2131428000, so the suffix-2 lower run skips 2131427999;
     * no field in this class carries that number.
     */
    public static final int lowerH2 = 2131427998;
    public static final int lowerH3 = 2131428184;
    public static final int lowerH4 = 2131428337;
    public static final int lowerH5 = 2131428526;
    public static final int lowerH6 = 2131428586;
    public static final int lowerI = 2131427355;
    public static final int lowerI0 = 2131427526;
    public static final int lowerI1 = 2131427707;
    public static final int lowerI2 = 2131428000;
    public static final int lowerI3 = 2131428185;
    public static final int lowerI4 = 2131428339;
    public static final int lowerI5 = 2131428527;
    public static final int lowerI6 = 2131428588;
    public static final int lowerJ = 2131427356;
    public static final int lowerJ0 = 2131427527;
    public static final int lowerJ1 = 2131427708;
    public static final int lowerJ2 = 2131428001;
    public static final int lowerJ3 = 2131428186;
    public static final int lowerJ4 = 2131428341;
    public static final int lowerJ5 = 2131428528;
    public static final int lowerJ6 = 2131428589;
    public static final int lowerK = 2131427357;
    public static final int lowerK0 = 2131427528;
    public static final int lowerK1 = 2131427709;
    public static final int lowerK2 = 2131428002;
    public static final int lowerK3 = 2131428188;
    public static final int lowerK4 = 2131428343;
    public static final int lowerK5 = 2131428529;
    public static final int lowerK6 = 2131428595;
    public static final int lowerL = 2131427358;
    public static final int lowerL0 = 2131427529;
    public static final int lowerL1 = 2131427710;
    public static final int lowerL2 = 2131428003;
    public static final int lowerL3 = 2131428189;
    public static final int lowerL4 = 2131428344;
    public static final int lowerL5 = 2131428530;
    public static final int lowerL6 = 2131428596;
    public static final int lowerM = 2131427359;
    public static final int lowerM0 = 2131427530;
    public static final int lowerM1 = 2131427711;
    public static final int lowerM2 = 2131428010;
    public static final int lowerM3 = 2131428190;
    public static final int lowerM4 = 2131428345;
    public static final int lowerM5 = 2131428531;
    public static final int lowerM6 = 2131428600;
    public static final int lowerN = 2131427360;
    public static final int lowerN0 = 2131427531;
    public static final int lowerN1 = 2131427712;
    public static final int lowerN2 = 2131428011;
    public static final int lowerN3 = 2131428191;
    public static final int lowerN4 = 2131428346;
    public static final int lowerN5 = 2131428532;
    public static final int lowerN6 = 2131428601;
    public static final int lowerO = 2131427361;
    public static final int lowerO0 = 2131427532;
    public static final int lowerO1 = 2131427713;
    public static final int lowerO2 = 2131428012;
    public static final int lowerO3 = 2131428193;
    public static final int lowerO4 = 2131428347;
    public static final int lowerO5 = 2131428533;
    public static final int lowerO6 = 2131428602;
    public static final int lowerP = 2131427362;
    public static final int lowerP0 = 2131427533;
    public static final int lowerP1 = 2131427714;
    public static final int lowerP2 = 2131428013;
    public static final int lowerP3 = 2131428194;
    public static final int lowerP4 = 2131428348;
    public static final int lowerP5 = 2131428534;
    public static final int lowerP6 = 2131428603;
    public static final int lowerQ = 2131427363;
    public static final int lowerQ0 = 2131427534;
    public static final int lowerQ1 = 2131427715;
    public static final int lowerQ2 = 2131428014;
    public static final int lowerQ3 = 2131428195;
    public static final int lowerQ4 = 2131428349;
    public static final int lowerQ5 = 2131428535;
    public static final int lowerQ6 = 2131428604;
    public static final int lowerR = 2131427364;
    public static final int lowerR0 = 2131427535;
    public static final int lowerR1 = 2131427716;
    public static final int lowerR2 = 2131428015;
    public static final int lowerR3 = 2131428196;
    public static final int lowerR4 = 2131428350;
    public static final int lowerR5 = 2131428536;
    public static final int lowerR6 = 2131428605;
    public static final int lowerS = 2131427365;
    public static final int lowerS0 = 2131427536;
    public static final int lowerS1 = 2131427717;
    public static final int lowerS2 = 2131428016;
    public static final int lowerS3 = 2131428197;
    public static final int lowerS4 = 2131428351;
    public static final int lowerS5 = 2131428537;
    public static final int lowerS6 = 2131428606;
    public static final int lowerT = 2131427366;
    public static final int lowerT0 = 2131427537;
    public static final int lowerT1 = 2131427719;
    /**
     * lowerT2 (2131428032) follows lowerS2 (2131428016) after a gap of sixteen; lowerU2, lowerV2
     * and lowerW2 then step by one, up to 2131428035.
     */
    public static final int lowerT2 = 2131428032;
    public static final int lowerT3 = 2131428198;
    public static final int lowerT4 = 2131428352;
    public static final int lowerT5 = 2131428538;
    public static final int lowerT6 = 2131428607;
    public static final int lowerU = 2131427367;
    public static final int lowerU0 = 2131427540;
    public static final int lowerU1 = 2131427720;
    public static final int lowerU2 = 2131428033;
    public static final int lowerU3 = 2131428200;
    public static final int lowerU4 = 2131428353;
    public static final int lowerU5 = 2131428539;
    public static final int lowerU6 = 2131428608;
    public static final int lowerV = 2131427368;
    public static final int lowerV0 = 2131427541;
    public static final int lowerV1 = 2131427730;
    public static final int lowerV2 = 2131428034;
    public static final int lowerV3 = 2131428201;
    public static final int lowerV4 = 2131428355;
    public static final int lowerV5 = 2131428540;
    public static final int lowerV6 = 2131428609;
    public static final int lowerW = 2131427369;
    public static final int lowerW0 = 2131427543;
    public static final int lowerW1 = 2131427731;
    public static final int lowerW2 = 2131428035;
    public static final int lowerW3 = 2131428202;
    public static final int lowerW4 = 2131428358;
    public static final int lowerW5 = 2131428541;
    public static final int lowerW6 = 2131428610;
    public static final int lowerX = 2131427370;
    public static final int lowerX0 = 2131427544;
    public static final int lowerX1 = 2131427732;
    /**
     * lowerX2 (2131428106) follows lowerW2 (2131428035) after a gap of seventy-one, the largest
     * step inside the suffix-2 lower run.
     */
    public static final int lowerX2 = 2131428106;
    public static final int lowerX3 = 2131428203;
    public static final int lowerX4 = 2131428366;
    public static final int lowerX5 = 2131428542;
    public static final int lowerX6 = 2131428611;
    /**
     * The bare lower run breaks here: lowerX is 2131427370 and lowerY is 2131427434. lowerY,
     * lowerZ (2131427435) and upperA (2131427436) then follow one another by one.
     */
    public static final int lowerY = 2131427434;
    public static final int lowerY0 = 2131427545;
    public static final int lowerY1 = 2131427733;
    public static final int lowerY2 = 2131428108;
    public static final int lowerY3 = 2131428204;
    public static final int lowerY4 = 2131428368;
    public static final int lowerY5 = 2131428543;
    public static final int lowerY6 = 2131428612;
    /**
     * lowerZ ends the bare lower run; its value, 2131427435, is the largest among the lower bare
     * letters and one below upperA.
     */
    public static final int lowerZ = 2131427435;
    public static final int lowerZ0 = 2131427552;
    public static final int lowerZ1 = 2131427815;
    public static final int lowerZ2 = 2131428143;
    public static final int lowerZ3 = 2131428205;
    public static final int lowerZ4 = 2131428374;
    public static final int lowerZ5 = 2131428544;
    /**
     * Last field in the source but not the largest value: 2131428613 sits one below upperA6
     * (2131428614). Because the raw literals rise strictly in the order given in the class
     * comment, they are all distinct, so any of them can serve together as case labels in one
     * switch without a duplicate-label compile error; adding a field with a repeated number would
     * break that.
     */
    public static final int lowerZ6 = 2131428613;
}
