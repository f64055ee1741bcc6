/*
 * Draws and measures a string with HTML-like markup on an AWT Graphics. The markup covers bold,
 * italic, underline, subscript, superscript, paragraph breaks and a symbol mode whose glyphs come
 * from a built-in bitmap table rather than a font. DrawString and StringWidth store the text and
 * origin in shared fields and both run Draw. Draw first rewrites each tag into a one-character
 * control code with strstrSwap, then walks the characters, switching fonts, moving the pen and
 * either painting or only summing widths. Symbol glyphs are painted by drawSymbol as horizontal
 * pixel runs and measured by SymbolWidth from the same table, and Draw leaves the last font
 * settings in fields that getHeight reads to compute a line height.
 */
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class myString {

    /**
     * Control codes that Draw substitutes for the markup tags; they are plain char values, so any
     * input character with one of these codes is also acted on as a command, e.g. a raw carriage
     * return (13) breaks the line like <p>.
     */
    protected final static int BoldOn = 1;
    protected final static int BoldOff = 2;
    protected final static int UnderlineOn = 3;
    protected final static int UnderlineOff = 4;
    protected final static int ItalicOn = 5;
    protected final static int ItalicOff = 6;
    protected final static int SubOn = 7;
    protected final static int SubOff = 8;
    protected final static int SupOn = 9;
    protected final static int SupOff = 10;
    protected final static int CondenseOn = 11;
    protected final static int CondenseOff = 12;
    protected final static int CR = 13;
    protected final static int ExtendOn = 14;
    protected final static int ExtendOff = 15;
    protected final static int SymbolOn = 16;
    protected final static int SymbolOff = 17;
    protected final static int BS = 18;

    /**
     * Character codes that, inside symbol mode, select glyphs 24 to 31 of symbolmap; Draw wraps
     * DEGREE and TWO_HEAD_REACTION in SymbolOn and SymbolOff when it expands &deg; and &harr;.
     */
    public final static char BAR = 24;
    public final static char LEFT_FLOOR = 25;
    public final static char RIGHT_FLOOR = 26;
    public final static char NU_TILDE = 27;
    public final static char DEGREE = 28;
    public final static char INTEGRAL = 29;
    public final static char TWO_HEAD_REACTION = 30;
    public final static char STANDARD = 31;

    /**
     * Glyph cell size read by SymbolWidth: Heigth * 2 = 24 shorts per glyph and Width / 2 = 8 bits
     * per short; drawSymbol hard-codes the same 24 and 8, so the two must change together.
     */
    int Width = 16;
    int Heigth = 12;

    public double leading = 1.2; /* 行間調整値 */
    /**
     * Font name, style and size of the last character Draw processed (the Symbol font at two
     * points larger while in symbol mode); getHeight builds its font from them.
     */
    String name;
    int style;
    int size;
    /**
     * Text and pen position shared between the public entry points and Draw; Draw replaces theStr
     * with its control-code form and moves x0 and y0 as it goes, so after a call they hold the end
     * position.
     */
    String theStr;
    int x0;
    int y0;

    public void myString() {
    }

    /**
     * Parses the first 24 two-digit hex pairs of hex and prints each value followed by a comma,
     * e.g. "0a1f" prints 10,31,; a pair that cannot be parsed or lies past the end of the string
     * throws inside the try and prints nothing, so short input just yields fewer numbers.
     */
    public void hextodec(String hex) {
	int i;
        for (i = 0; i < 4 * 6; i++) {
	    try {
		short S1 = Short.parseShort(hex.substring(i * 2, i * 2 + 2), 16);
		System.out.print(S1 + ",");
	    } catch (Exception e) {
	    }
        }
    }

    /**
     * Draws t with its baseline origin at (x, y) by storing text and origin in the shared fields
     * and running Draw in drawing mode; Draw's returned length is discarded.
     */
    public void DrawString(Graphics g, String t, int x, int y) {

	theStr = t;
      	x0 = x;
       	y0 = y;

	Draw(g, false);
    }

    /**
     * Measures t by running the same layout pass with widthOnly set, from origin (0, 0), so fonts
     * are switched and metrics read but nothing is painted; the result is Draw's len.
     */
    public int StringWidth(Graphics g, String t) {

	theStr = t;
	x0 = 0;
	y0 = 0;

	return Draw(g, true);
    }

    /**
     * Lays out theStr from (x0, y0) and returns its advance: each drawn character adds its width
     * plus a 1-pixel gap and each BS code subtracts 8. len keeps summing across <p> breaks, so for
     * text with several lines it is the total of all lines, not the widest one.
     */
    public int Draw(Graphics g, boolean widthOnly) {
	int len = 0;
	Font font = g.getFont();
	// These locals shadow the name and size fields: they keep the caller's font name and base
	// size, while the fields receive the per-character values.
	String name = font.getName();
	int size = font.getSize();
	FontMetrics fm = g.getFontMetrics(font);
	int ustyle = 0;
	// Starts true so the first pass through the loop installs a font built from the caller's font
	// name and size in the current style.
	boolean new_font = true;
	boolean italic = false;
	boolean lastWasItalic = false;
	boolean symbol = false;
	boolean bold = false;

	// Empty text returns 0 before any font change or field update.
	if (theStr.length() <= 0)
	    return len;
 
	// A negative origin is clamped to 0 on each axis.
	if (x0 < 0)
	    x0 = 0;
	if (y0 < 0)
	    y0 = 0;
	
	// Left margin remembered so a paragraph break can return the pen to it.
	int x = x0;

      	// Each tag becomes a single control character; strstrSwap rewrites every occurrence, and
      	// matching is case-sensitive, so "<B>" stays literal text and is drawn.
      	theStr = strstrSwap(theStr, "<b>", "" + (char) BoldOn);
      	theStr = strstrSwap(theStr, "</b>", "" + (char) BoldOff);
	theStr = strstrSwap(theStr, "<i>", "" + (char) ItalicOn);
	theStr = strstrSwap(theStr, "</i>", "" + (char) ItalicOff);
       	theStr = strstrSwap(theStr, "<u>", "" + (char) UnderlineOn);
	theStr = strstrSwap(theStr, "</u>", "" + (char) UnderlineOff);
	theStr = strstrSwap(theStr, "<p>", "" + (char) CR);
	theStr = strstrSwap(theStr, "<sub>", "" + (char) SubOn);
	theStr = strstrSwap(theStr, "</sub>", "" + (char) SubOff);
	theStr = strstrSwap(theStr, "<sup>", "" + (char) SupOn);
	theStr = strstrSwap(theStr, "</sup>", "" + (char) SupOff);
	theStr = strstrSwap(theStr, "<symbol>", "" + (char) SymbolOn);
	theStr = strstrSwap(theStr, "</symbol>", "" + (char) SymbolOff);
	// Entities expand to a three-character run, e.g. "&deg;" becomes SymbolOn, DEGREE, SymbolOff,
	// so the glyph is taken from the bitmap table and symbol mode ends right after it.
	theStr = strstrSwap(theStr, "&deg;", "" + (char) SymbolOn + DEGREE + (char) SymbolOff);
	theStr = strstrSwap(theStr, "&harr;", "" + (char) SymbolOn + TWO_HEAD_REACTION + (char) SymbolOff);
	
    	for (int i = 0; i < theStr.length(); i++) {
            char ch = theStr.charAt(i);
            String str = String.valueOf(ch);

	    // Font name and size are recomputed for every character from flags set by earlier
	    // characters; in symbol mode they only record the Symbol font for getHeight, since no font
	    // is built for it.
	    if (symbol) {
		this.size = size + 2;
		this.name = "Symbol";
	    } else {
		this.size = size;
		this.name = name;
	    }
            style = Font.PLAIN;
		
	    // Font.BOLD + Font.ITALIC is 1 + 2 = 3, the combined style.
	    if (bold && italic)
		style = Font.BOLD + Font.ITALIC;
	    else if (bold)
		style = Font.BOLD;
	    else if (italic)
		style = Font.ITALIC;

	    // A marker only sets new_font, so the change takes effect at the top of the next
	    // iteration, before that character is drawn; in symbol mode no font is created and fm
	    // keeps the last text font's metrics.
	    if (new_font) {
		if (!symbol) {
		    Font newFont = new Font(this.name, style, this.size);
		    fm = g.getFontMetrics(newFont);
		    g.setFont(newFont);
		}
		new_font = false;
	    }
	

      	    // Control codes change state and draw nothing; every other character falls through to
      	    // the default branch.
      	    switch (ch) {
              // Underline is a separate state, not part of the font, applied as each character is
              // drawn.
              case UnderlineOn:
		ustyle = UnderlineOn;
	        break;
	      case UnderlineOff:
                ustyle = UnderlineOff;
                break;
	      case ItalicOn:
		italic = true;
		new_font = true; 
		break;
	      case ItalicOff:
		italic = false;
		new_font = true; 
		break;
	      case BoldOn:
		bold = true;
		new_font = true; 
		break;
	      case BoldOff:
		bold = false;
		new_font = true; 
		break;
	      // AWT y grows downward, so subscript moves the baseline 3 pixels down and superscript 3
	      // pixels up; On and Off undo each other only in pairs, and an unpaired marker leaves y0
	      // shifted for the rest of the text.
	      case SubOn:
       		y0 = y0 + 3;
        	break;
      	      case SubOff:
        	y0 = y0 - 3;
        	break;
       	      case SupOff:
        	y0 = y0 + 3;
        	break;
       	      case SupOn:
                y0 = y0 - 3;
		// After a character drawn in italic, a superscript also starts 2 pixels further right.
		if (lastWasItalic == true)
		    this.x0 = this.x0 + 2;
		break;
	      // Paragraph break: x returns to the left margin and y drops by the base font size times
	      // leading, e.g. size 12 with leading 1.2 gives (int) 14.4 = 14 pixels.
	      case CR:
		this.x0 = x;
		y0 = y0 + (int) (size * leading);
		break;
	      // Bold, italic and underline state carry into symbol mode, so a bold symbol gets the
	      // doubled drawing below.
	      case SymbolOn:
		symbol = true;
		new_font = true; 
		break;
	      case SymbolOff:
		symbol = false;
		new_font = true; 
		break;
	      // Backspace code, which has no tag: it steps the pen and the measured length back a
	      // fixed 8 pixels whatever the width of the previous character.
	      case BS:
		this.x0 = this.x0 - 8;
		len = len - 8;
		break;
	      default:
		int w = 0;
    
		if (!symbol) {
		    if (!widthOnly) {
			// Text characters are drawn one at a time in the current font and advanced by their
			// own metric width.
			g.drawString(str, this.x0, y0);
		    }
		    w = fm.stringWidth(str);
		} else {
		    if (!widthOnly) {
			// In symbol mode ch indexes symbolmap directly, so its code must be below 128, the
			// number of 24-short glyphs the table holds.
			drawSymbol(g, ch, this.x0, y0);

			// bold symbols are drawn twice, shifted right for these glyphs and up for the rest
			if (bold)
			    if (ch == 'e' ||
				ch == 'v' ||
				ch == 'x' ||
				ch == 'F' ||
				ch == 'V' ||
				ch == 'Z' ||
				ch == STANDARD)
				drawSymbol(g, ch, this.x0 + 1, y0);
			    else
				drawSymbol(g, ch, this.x0, y0 - 1);
		    }
		    // Symbol width comes from the bitmap's rightmost set pixel, not from font metrics.
		    w = SymbolWidth(ch);
		}
	    
		// Each character adds its width plus a 1-pixel gap, matching the pen advance below, e.g.
		// two 7-pixel characters give 16.
		len = len + w + 1;
		    
		// The underline sits 2 pixels below the baseline and spans only the glyph, leaving the
		// 1-pixel gap unlined.
		if (ustyle == UnderlineOn && !widthOnly)
		    g.drawLine(this.x0, y0+2, this.x0 + w, y0+2);
		    
		this.x0 = this.x0 + w + 1;
		    
		// Updated only for drawn characters, so control codes between an italic character and a
		// <sup> do not clear it.
		if (italic)
		    lastWasItalic = true;
		else
		    lastWasItalic = false;
	    }
	}
	// Restores the caller's font; x0 and y0 stay at the end position.
	g.setFont(font);
	return len;
    }

    /**
     * Returns leading times the font height, e.g. a font height of 15 gives (int) 18.0 = 18. The
     * font comes from the name, style and size fields left by the last character of the previous
     * Draw call; when no Draw has set them, the fields are filled from the graphics' current font
     * in plain style.
     */
    public int getHeight(Graphics g) {
	Font font;
	if (name == null || name.length() < 0) {	// nothing drawn yet: the graphics' font
	    Font f = g.getFont();
	    name = f.getName();
	    size = f.getSize();
	    style = Font.PLAIN;
	    font = f;
	} else {
	    font = new Font(this.name, this.style, this.size);
	    g.getFontMetrics(font);
	}
	FontMetrics fm = g.getFontMetrics(font);
	
	return 	(int)(leading * fm.getHeight());
    }

    /* 24 shorts per character: 12 rows, each a left and a right 8-pixel half */
    protected static final short symbolmap[];

    static {
        // 3072 entries = 128 glyphs of 24 shorts; the glyph for character code c starts at index c
        // * 24, e.g. code 2 at 48, and every entry not assigned below stays 0, a blank row half.
        short[] map = new short[3072];
        map[576] = 255;
        map[600] = 128;
        map[602] = 128;
        map[604] = 128;
        map[606] = 128;
        map[608] = 128;
        map[610] = 128;
        map[612] = 128;
        map[614] = 128;
        map[616] = 128;
        map[618] = 128;
        map[620] = 128;
        map[622] = 254;
        map[624] = 1;
        map[626] = 1;
        map[628] = 1;
        map[630] = 1;
        map[632] = 1;
        map[634] = 1;
        map[636] = 1;
        map[638] = 1;
        map[640] = 1;
        map[642] = 1;
        map[644] = 1;
        map[646] = 127;
        map[650] = 25;
        map[652] = 38;
        map[656] = 51;
        map[658] = 19;
        map[660] = 10;
        map[662] = 10;
        map[664] = 4;
        map[666] = 4;
        map[680] = 48;
        map[682] = 72;
        map[684] = 72;
        map[686] = 48;
        map[696] = 8;
        map[698] = 20;
        map[700] = 16;
        map[702] = 16;
        map[704] = 16;
        map[706] = 16;
        map[708] = 16;
        map[710] = 16;
        map[712] = 16;
        map[714] = 16;
        map[716] = 80;
        map[718] = 32;
        map[724] = 16;
        map[725] = 8;
        map[726] = 32;
        map[727] = 4;
        map[728] = 64;
        map[729] = 2;
        map[730] = 255;
        map[731] = 255;
        map[732] = 64;
        map[733] = 2;
        map[734] = 32;
        map[735] = 4;
        map[736] = 16;
        map[737] = 8;
        map[754] = 56;
        map[756] = 68;
        map[758] = 254;
        map[760] = 68;
        map[762] = 56;
        map[796] = 4;
        map[798] = 4;
        map[800] = 4;
        map[802] = 4;
        map[804] = 4;
        map[806] = 4;
        map[810] = 4;
        map[820] = 32;
        map[821] = 128;
        map[822] = 32;
        map[823] = 128;
        map[824] = 31;
        map[826] = 17;
        map[828] = 10;
        map[830] = 10;
        map[832] = 4;
        map[834] = 4;
        map[844] = 10;
        map[846] = 10;
        map[848] = 31;
        map[850] = 10;
        map[852] = 10;
        map[854] = 31;
        map[856] = 10;
        map[858] = 10;
        map[868] = 63;
        map[870] = 1;
        map[872] = 1;
        map[874] = 31;
        map[876] = 1;
        map[878] = 1;
        map[880] = 1;
        map[882] = 63;
        map[892] = 49;
        map[894] = 74;
        map[896] = 74;
        map[898] = 52;
        map[900] = 11;
        map[902] = 20;
        map[903] = 128;
        map[904] = 20;
        map[905] = 128;
        map[906] = 35;
        map[916] = 24;
        map[918] = 36;
        map[920] = 40;
        map[922] = 19;
        map[924] = 42;
        map[926] = 68;
        map[928] = 74;
        map[930] = 49;
        map[931] = 128;
        map[942] = 28;
        map[944] = 2;
        map[946] = 2;
        map[948] = 30;
        map[950] = 2;
        map[952] = 2;
        map[954] = 28;
        map[962] = 2;
        map[964] = 4;
        map[966] = 4;
        map[968] = 8;
        map[970] = 8;
        map[972] = 8;
        map[974] = 8;
        map[976] = 8;
        map[978] = 4;
        map[980] = 4;
        map[982] = 2;
        map[986] = 8;
        map[988] = 4;
        map[990] = 4;
        map[992] = 2;
        map[994] = 2;
        map[996] = 2;
        map[998] = 2;
        map[1000] = 2;
        map[1002] = 4;
        map[1004] = 4;
        map[1006] = 8;
        map[1014] = 4;
        map[1016] = 31;
        map[1018] = 14;
        map[1020] = 31;
        map[1022] = 4;
        map[1036] = 4;
        map[1038] = 4;
        map[1040] = 4;
        map[1042] = 63;
        map[1043] = 128;
        map[1044] = 4;
        map[1046] = 4;
        map[1048] = 4;
        map[1074] = 4;
        map[1076] = 4;
        map[1078] = 8;
        map[1090] = 63;
        map[1122] = 4;
        map[1134] = 2;
        map[1136] = 2;
        map[1138] = 4;
        map[1140] = 4;
        map[1142] = 8;
        map[1144] = 8;
        map[1146] = 16;
        map[1148] = 16;
        map[1156] = 14;
        map[1158] = 17;
        map[1160] = 17;
        map[1162] = 17;
        map[1164] = 17;
        map[1166] = 17;
        map[1168] = 17;
        map[1170] = 14;
        map[1180] = 4;
        map[1182] = 12;
        map[1184] = 4;
        map[1186] = 4;
        map[1188] = 4;
        map[1190] = 4;
        map[1192] = 4;
        map[1194] = 14;
        map[1204] = 14;
        map[1206] = 17;
        map[1208] = 1;
        map[1210] = 2;
        map[1212] = 4;
        map[1214] = 8;
        map[1216] = 16;
        map[1218] = 31;
        map[1228] = 14;
        map[1230] = 17;
        map[1232] = 1;
        map[1234] = 6;
        map[1236] = 1;
        map[1238] = 1;
        map[1240] = 17;
        map[1242] = 14;
        map[1252] = 2;
        map[1254] = 6;
        map[1256] = 10;
        map[1258] = 18;
        map[1260] = 34;
        map[1262] = 63;
        map[1264] = 2;
        map[1266] = 2;
        map[1276] = 31;
        map[1278] = 16;
        map[1280] = 16;
        map[1282] = 30;
        map[1284] = 1;
        map[1286] = 1;
        map[1288] = 17;
        map[1290] = 14;
        map[1300] = 6;
        map[1302] = 8;
        map[1304] = 16;
        map[1306] = 30;
        map[1308] = 17;
        map[1310] = 17;
        map[1312] = 17;
        map[1314] = 14;
        map[1324] = 31;
        map[1326] = 17;
        map[1328] = 2;
        map[1330] = 2;
        map[1332] = 4;
        map[1334] = 4;
        map[1336] = 8;
        map[1338] = 8;
        map[1348] = 14;
        map[1350] = 17;
        map[1352] = 17;
        map[1354] = 14;
        map[1356] = 17;
        map[1358] = 17;
        map[1360] = 17;
        map[1362] = 14;
        map[1372] = 14;
        map[1374] = 17;
        map[1376] = 17;
        map[1378] = 17;
        map[1380] = 15;
        map[1382] = 1;
        map[1384] = 2;
        map[1386] = 12;
        map[1402] = 4;
        map[1410] = 4;
        map[1426] = 4;
        map[1434] = 4;
        map[1436] = 8;
        map[1448] = 3;
        map[1450] = 12;
        map[1452] = 48;
        map[1454] = 12;
        map[1456] = 3;
        map[1474] = 63;
        map[1478] = 63;
        map[1496] = 48;
        map[1498] = 12;
        map[1500] = 3;
        map[1502] = 12;
        map[1504] = 48;
        map[1516] = 12;
        map[1518] = 18;
        map[1520] = 2;
        map[1522] = 4;
        map[1524] = 8;
        map[1526] = 8;
        map[1530] = 8;
        map[1540] = 25;
        map[1542] = 38;
        map[1548] = 63;
        map[1554] = 63;
        map[1564] = 4;
        map[1566] = 4;
        map[1568] = 10;
        map[1570] = 10;
        map[1572] = 17;
        map[1574] = 31;
        map[1576] = 32;
        map[1577] = 128;
        map[1578] = 113;
        map[1579] = 192;
        map[1588] = 62;
        map[1590] = 17;
        map[1592] = 17;
        map[1594] = 30;
        map[1596] = 17;
        map[1598] = 17;
        map[1600] = 17;
        map[1602] = 62;
        map[1612] = 115;
        map[1613] = 128;
        map[1614] = 33;
        map[1616] = 18;
        map[1618] = 12;
        map[1620] = 12;
        map[1622] = 18;
        map[1624] = 33;
        map[1626] = 119;
        map[1627] = 128;
        map[1636] = 4;
        map[1638] = 4;
        map[1640] = 10;
        map[1642] = 10;
        map[1644] = 17;
        map[1646] = 17;
        map[1648] = 32;
        map[1649] = 128;
        map[1650] = 63;
        map[1651] = 128;
        map[1660] = 63;
        map[1661] = 128;
        map[1662] = 16;
        map[1663] = 128;
        map[1664] = 18;
        map[1666] = 30;
        map[1668] = 18;
        map[1670] = 16;
        map[1671] = 128;
        map[1672] = 16;
        map[1673] = 128;
        map[1674] = 63;
        map[1675] = 128;
        map[1684] = 14;
        map[1686] = 4;
        map[1688] = 31;
        map[1690] = 36;
        map[1691] = 128;
        map[1692] = 36;
        map[1693] = 128;
        map[1694] = 31;
        map[1696] = 4;
        map[1698] = 14;
        map[1708] = 63;
        map[1710] = 17;
        map[1712] = 16;
        map[1714] = 16;
        map[1716] = 16;
        map[1718] = 16;
        map[1720] = 16;
        map[1722] = 56;
        map[1732] = 59;
        map[1733] = 128;
        map[1734] = 17;
        map[1736] = 17;
        map[1738] = 31;
        map[1740] = 17;
        map[1742] = 17;
        map[1744] = 17;
        map[1746] = 59;
        map[1747] = 128;
        map[1756] = 14;
        map[1758] = 4;
        map[1760] = 4;
        map[1762] = 4;
        map[1764] = 4;
        map[1766] = 4;
        map[1768] = 4;
        map[1770] = 14;
        map[1778] = 6;
        map[1780] = 9;
        map[1782] = 9;
        map[1784] = 37;
        map[1786] = 19;
        map[1787] = 128;
        map[1788] = 17;
        map[1790] = 17;
        map[1792] = 18;
        map[1794] = 12;
        map[1804] = 119;
        map[1806] = 36;
        map[1808] = 40;
        map[1810] = 48;
        map[1812] = 40;
        map[1814] = 36;
        map[1816] = 34;
        map[1818] = 119;
        map[1819] = 128;
        map[1828] = 4;
        map[1830] = 4;
        map[1832] = 4;
        map[1834] = 10;
        map[1836] = 10;
        map[1838] = 17;
        map[1840] = 17;
        map[1842] = 59;
        map[1843] = 128;
        map[1852] = 113;
        map[1853] = 192;
        map[1854] = 49;
        map[1855] = 128;
        map[1856] = 42;
        map[1857] = 128;
        map[1858] = 42;
        map[1859] = 128;
        map[1860] = 36;
        map[1861] = 128;
        map[1862] = 36;
        map[1863] = 128;
        map[1864] = 32;
        map[1865] = 128;
        map[1866] = 113;
        map[1867] = 192;
        map[1876] = 99;
        map[1877] = 128;
        map[1878] = 33;
        map[1880] = 49;
        map[1882] = 41;
        map[1884] = 37;
        map[1886] = 35;
        map[1888] = 33;
        map[1890] = 113;
        map[1900] = 14;
        map[1902] = 17;
        map[1904] = 32;
        map[1905] = 128;
        map[1906] = 32;
        map[1907] = 128;
        map[1908] = 32;
        map[1909] = 128;
        map[1910] = 32;
        map[1911] = 128;
        map[1912] = 17;
        map[1914] = 14;
        map[1924] = 127;
        map[1925] = 128;
        map[1926] = 33;
        map[1928] = 33;
        map[1930] = 33;
        map[1932] = 33;
        map[1934] = 33;
        map[1936] = 33;
        map[1938] = 115;
        map[1939] = 128;
        map[1948] = 14;
        map[1950] = 17;
        map[1952] = 32;
        map[1953] = 128;
        map[1954] = 46;
        map[1955] = 128;
        map[1956] = 46;
        map[1957] = 128;
        map[1958] = 32;
        map[1959] = 128;
        map[1960] = 17;
        map[1962] = 14;
        map[1972] = 62;
        map[1974] = 17;
        map[1976] = 17;
        map[1978] = 17;
        map[1980] = 30;
        map[1982] = 16;
        map[1984] = 16;
        map[1986] = 56;
        map[1996] = 63;
        map[1998] = 17;
        map[2000] = 8;
        map[2002] = 4;
        map[2004] = 4;
        map[2006] = 8;
        map[2008] = 17;
        map[2010] = 63;
        map[2020] = 63;
        map[2021] = 128;
        map[2022] = 36;
        map[2023] = 128;
        map[2024] = 4;
        map[2026] = 4;
        map[2028] = 4;
        map[2030] = 4;
        map[2032] = 4;
        map[2034] = 14;
        map[2044] = 59;
        map[2045] = 128;
        map[2046] = 17;
        map[2048] = 10;
        map[2050] = 10;
        map[2052] = 4;
        map[2054] = 4;
        map[2056] = 4;
        map[2058] = 14;
        map[2072] = 14;
        map[2074] = 16;
        map[2076] = 16;
        map[2078] = 16;
        map[2080] = 16;
        map[2082] = 12;
        map[2084] = 2;
        map[2086] = 12;
        map[2092] = 30;
        map[2094] = 33;
        map[2096] = 64;
        map[2097] = 128;
        map[2098] = 64;
        map[2099] = 128;
        map[2100] = 64;
        map[2101] = 128;
        map[2102] = 33;
        map[2104] = 18;
        map[2106] = 115;
        map[2107] = 128;
        map[2118] = 63;
        map[2119] = 128;
        map[2120] = 32;
        map[2121] = 128;
        map[2124] = 31;
        map[2128] = 32;
        map[2129] = 128;
        map[2130] = 63;
        map[2131] = 128;
        map[2140] = 78;
        map[2141] = 64;
        map[2142] = 36;
        map[2143] = 128;
        map[2144] = 36;
        map[2145] = 128;
        map[2146] = 36;
        map[2147] = 128;
        map[2148] = 31;
        map[2150] = 4;
        map[2152] = 4;
        map[2154] = 14;
        map[2164] = 63;
        map[2165] = 128;
        map[2166] = 33;
        map[2168] = 2;
        map[2170] = 4;
        map[2172] = 8;
        map[2174] = 16;
        map[2176] = 32;
        map[2177] = 128;
        map[2178] = 63;
        map[2179] = 128;
        map[2186] = 12;
        map[2188] = 8;
        map[2190] = 8;
        map[2192] = 8;
        map[2194] = 8;
        map[2196] = 8;
        map[2198] = 8;
        map[2200] = 8;
        map[2202] = 8;
        map[2204] = 8;
        map[2206] = 12;
        map[2216] = 12;
        map[2218] = 12;
        map[2224] = 97;
        map[2225] = 128;
        map[2226] = 97;
        map[2227] = 128;
        map[2234] = 12;
        map[2236] = 4;
        map[2238] = 4;
        map[2240] = 4;
        map[2242] = 4;
        map[2244] = 4;
        map[2246] = 4;
        map[2248] = 4;
        map[2250] = 4;
        map[2252] = 4;
        map[2254] = 12;
        map[2258] = 4;
        map[2260] = 4;
        map[2262] = 4;
        map[2264] = 4;
        map[2266] = 4;
        map[2268] = 4;
        map[2270] = 4;
        map[2272] = 4;
        map[2274] = 63;
        map[2275] = 128;
        map[2300] = 63;
        map[2306] = 63;
        map[2336] = 50;
        map[2338] = 74;
        map[2340] = 68;
        map[2342] = 68;
        map[2344] = 74;
        map[2345] = 128;
        map[2346] = 49;
        map[2354] = 14;
        map[2356] = 17;
        map[2358] = 17;
        map[2360] = 22;
        map[2362] = 17;
        map[2364] = 17;
        map[2366] = 17;
        map[2368] = 17;
        map[2370] = 22;
        map[2372] = 16;
        map[2374] = 16;
        map[2380] = 17;
        map[2382] = 42;
        map[2384] = 10;
        map[2386] = 4;
        map[2388] = 4;
        map[2390] = 10;
        map[2392] = 10;
        map[2394] = 18;
        map[2395] = 128;
        map[2396] = 17;
        map[2402] = 6;
        map[2404] = 9;
        map[2406] = 8;
        map[2408] = 4;
        map[2410] = 10;
        map[2412] = 17;
        map[2414] = 17;
        map[2416] = 17;
        map[2418] = 14;
        map[2432] = 12;
        map[2434] = 18;
        map[2436] = 8;
        map[2438] = 16;
        map[2440] = 18;
        map[2442] = 12;
        map[2452] = 4;
        map[2454] = 4;
        map[2456] = 14;
        map[2458] = 21;
        map[2460] = 21;
        map[2462] = 21;
        map[2464] = 21;
        map[2466] = 14;
        map[2468] = 4;
        map[2470] = 4;
        map[2478] = 16;
        map[2480] = 17;
        map[2482] = 10;
        map[2484] = 10;
        map[2486] = 4;
        map[2488] = 4;
        map[2490] = 12;
        map[2492] = 12;
        map[2494] = 4;
        map[2504] = 46;
        map[2506] = 17;
        map[2508] = 17;
        map[2510] = 17;
        map[2512] = 17;
        map[2514] = 17;
        map[2516] = 1;
        map[2518] = 1;
        map[2528] = 8;
        map[2530] = 4;
        map[2532] = 4;
        map[2534] = 4;
        map[2536] = 4;
        map[2538] = 2;
        map[2552] = 6;
        map[2554] = 21;
        map[2556] = 21;
        map[2558] = 21;
        map[2560] = 21;
        map[2562] = 14;
        map[2564] = 4;
        map[2566] = 4;
        map[2576] = 51;
        map[2578] = 20;
        map[2580] = 24;
        map[2582] = 20;
        map[2584] = 18;
        map[2586] = 17;
        map[2594] = 24;
        map[2596] = 4;
        map[2598] = 4;
        map[2600] = 4;
        map[2602] = 12;
        map[2604] = 12;
        map[2606] = 18;
        map[2608] = 18;
        map[2610] = 33;
        map[2624] = 18;
        map[2626] = 18;
        map[2628] = 18;
        map[2630] = 18;
        map[2632] = 18;
        map[2634] = 29;
        map[2636] = 16;
        map[2638] = 32;
        map[2648] = 51;
        map[2650] = 19;
        map[2652] = 10;
        map[2654] = 10;
        map[2656] = 4;
        map[2658] = 4;
        map[2672] = 14;
        map[2674] = 17;
        map[2676] = 17;
        map[2678] = 17;
        map[2680] = 17;
        map[2682] = 14;
        map[2696] = 31;
        map[2698] = 50;
        map[2700] = 18;
        map[2702] = 18;
        map[2704] = 18;
        map[2705] = 128;
        map[2706] = 19;
        map[2714] = 14;
        map[2716] = 17;
        map[2718] = 17;
        map[2720] = 17;
        map[2722] = 31;
        map[2724] = 17;
        map[2726] = 17;
        map[2728] = 17;
        map[2730] = 14;
        map[2742] = 14;
        map[2744] = 17;
        map[2746] = 17;
        map[2748] = 17;
        map[2750] = 17;
        map[2752] = 30;
        map[2754] = 16;
        map[2756] = 16;
        map[2758] = 16;
        map[2768] = 31;
        map[2770] = 36;
        map[2772] = 34;
        map[2774] = 34;
        map[2776] = 34;
        map[2778] = 28;
        map[2792] = 15;
        map[2794] = 20;
        map[2796] = 4;
        map[2798] = 4;
        map[2800] = 4;
        map[2802] = 2;
        map[2816] = 26;
        map[2818] = 41;
        map[2820] = 9;
        map[2822] = 9;
        map[2824] = 9;
        map[2826] = 6;
        map[2838] = 63;
        map[2839] = 128;
        map[2840] = 17;
        map[2842] = 36;
        map[2843] = 128;
        map[2844] = 36;
        map[2845] = 128;
        map[2846] = 36;
        map[2847] = 128;
        map[2848] = 36;
        map[2849] = 128;
        map[2850] = 27;
        map[2864] = 17;
        map[2866] = 36;
        map[2867] = 128;
        map[2868] = 36;
        map[2869] = 128;
        map[2870] = 36;
        map[2871] = 128;
        map[2872] = 36;
        map[2873] = 128;
        map[2874] = 27;
        map[2880] = 8;
        map[2882] = 8;
        map[2884] = 6;
        map[2886] = 8;
        map[2888] = 14;
        map[2890] = 16;
        map[2892] = 16;
        map[2894] = 16;
        map[2896] = 14;
        map[2898] = 1;
        map[2900] = 1;
        map[2902] = 2;
        map[2910] = 36;
        map[2911] = 128;
        map[2912] = 21;
        map[2914] = 21;
        map[2916] = 21;
        map[2918] = 21;
        map[2920] = 14;
        map[2922] = 4;
        map[2924] = 4;
        map[2926] = 4;
        map[2928] = 8;
        map[2930] = 11;
        map[2932] = 6;
        map[2934] = 8;
        map[2936] = 16;
        map[2938] = 16;
        map[2940] = 16;
        map[2942] = 16;
        map[2944] = 14;
        map[2946] = 1;
        map[2948] = 1;
        map[2950] = 6;
        map[2954] = 6;
        map[2956] = 8;
        map[2958] = 8;
        map[2960] = 8;
        map[2962] = 8;
        map[2964] = 16;
        map[2966] = 8;
        map[2968] = 8;
        map[2970] = 8;
        map[2972] = 8;
        map[2974] = 6;
        map[2978] = 4;
        map[2980] = 4;
        map[2982] = 4;
        map[2984] = 4;
        map[2986] = 4;
        map[2988] = 4;
        map[2990] = 4;
        map[2992] = 4;
        map[2994] = 4;
        map[2996] = 4;
        map[2998] = 4;
        map[3002] = 24;
        map[3004] = 4;
        map[3006] = 4;
        map[3008] = 4;
        map[3010] = 4;
        map[3012] = 2;
        map[3014] = 4;
        map[3016] = 4;
        map[3018] = 4;
        map[3020] = 4;
        map[3022] = 24;
        map[3034] = 25;
        map[3036] = 38;
        symbolmap = map;
    }

    /* draws each row of the bitmap as horizontal runs of set pixels */
    private void drawSymbol(Graphics g, int symbol, int x, int y) {
	// Entries alternate left and right halves, so entry i is row i / 2 and half i % 2; rows run
	// from y - 10 to y + 1, placing the two bottom rows at and just below the baseline.
	for (int i = 0; i < 24; i++) {
	    int s = symbolmap[symbol * 24 + i];
	    int row = y - 10 + i / 2;
	    // The right half starts 8 pixels to the right of x.
	    int left = x + i % 2 * 8;
	    int start = -1;
	    int end = -1;
	    // Bits are read least significant first and mapped to column 7 downward, so bit value 1 is
	    // the rightmost pixel of a half and 128 the leftmost; a run of set bits is drawn as one
	    // line when a clear bit ends it, e.g. 6 (00000110) draws one line over columns 5 and 6.
	    for (int j = 7; j >= 0; j--) {
		if (s % 2 == 1) {
		    end = j;
		    if (start == -1)
			start = j;
		} else {
		    // start is reset after each run; end is not, but a line is only drawn while start
		    // marks an open run.
		    if (start != -1 && end != -1)
			g.drawLine(left + start, row, left + end, row);
		    start = -1;
		}
		s /= 2;
	    }
	    // Closes a run that reaches column 0, e.g. for the values 128 or 255.
	    if (start != -1 && end != -1)
		g.drawLine(left + start, row, left + end, row);
	}
    }

    /**
     * Returns one more than the rightmost column holding a set pixel in any row, over both halves:
     * a glyph whose rightmost pixel is bit value 1 of a right half is 16 wide, one with only bit
     * 128 set in left halves is 1 wide, and a blank glyph is 0.
     */
    public int SymbolWidth(int symbol) {
	int max = -1;

	for (int i = 0; i < Heigth * 2; i++) {
	    short s = symbolmap[symbol * Heigth * 2 + i];
	    // (i % 2) * Width / 2 evaluates left to right, giving 0 for left halves and 16 / 2 = 8 for
	    // right halves.
	    int left = i % 2 * Width / 2;
	    // Same bit order as drawSymbol: the first bit read is column 7 of the half.
	    for (int j = Width / 2 - 1; j >= 0; j--) {
                if (s % 2 == 1) {
                    if (max < left + j)
                        max = left + j;
                }
                s /= 2;
            }
	}
	return max + 1;
    }

	    
    /**
     * Replaces every occurrence of strfnd by rescanning from the start after each replacement, so
     * text formed by a replacement can match again, e.g. replacing "ab" with "a" turns "abb" into
     * "a"; for the loop to end, strfnd must be non-empty and strrep must not contain it.
     */
    public String strstrSwap(String strsrc, String strfnd, String strrep) {
	int findlen = strfnd.length();
	int f;
	String strbuf = strsrc;

	while ((f = strbuf.indexOf(strfnd)) >= 0) {
	    strbuf = strbuf.substring(0, f) +
		strrep + 
	        strbuf.substring(f + findlen);
	}
	    
	return strbuf;
    }
}
