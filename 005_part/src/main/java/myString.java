/*
 * Draws short strings with inline HTML-like tags onto an AWT Graphics, or measures their width
 * without drawing. DrawString and StringWidth store the text and start position in the shared
 * fields theStr, x0 and y0 and then call Draw. Draw rewrites each tag into a one-character control
 * code with strstrSwap, then walks the characters, switching bold, italic, underline, baseline
 * shift and line breaks as it goes. Each plain character is drawn with the current font; in symbol
 * mode it is drawn instead from the 12-row bitmaps in symbolmap through drawSymbol and
 * SymbolWidth. Draw leaves the last font name, style and size in fields, and getHeight reads them
 * afterwards.
 */
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class myString {
	
	// Codes for changing styles
	protected static final int BoldOn			= 1;
	protected static final int BoldOff			= 2;
	protected static final int UnderlineOn		= 3;
	protected static final int UnderlineOff		= 4;
	protected static final int ItalicOn			= 5;
	protected static final int ItalicOff		= 6;
	protected static final int SubOn			= 7;
	protected static final int SubOff			= 8;
	protected static final int SupOn			= 9;
	protected static final int SupOff			= 10;
	/**
	 * Condense and Extend codes have no case in Draw's switch, so a char with one of these values
	 * falls to the default branch and is drawn or measured like text.
	 */
	protected static final int CondenseOn		= 11;
	protected static final int CondenseOff		= 12;
	protected static final int CR				= 13;
	protected static final int ExtendOn			= 14;
	protected static final int ExtendOff		= 15;
	protected static final int SymbolOn			= 16;
	protected static final int SymbolOff		= 17;
	/**
	 * No tag maps to BS in Draw. It acts only if char 18 is already in the text, and then it moves
	 * the pen back 8 pixels.
	 */
	protected static final int BS				= 18;

	// Special characters
	public static final char LEFT_FLOOR			= 25;
	public static final char RIGHT_FLOOR		= 26;
	public static final char NU_TILDE			= 27;
	public static final char DEGREE				= 28;
	public static final char INTEGRAL			= 29;
	public static final char TWO_HEAD_REACTION	= 30;
	public static final char STANDARD			= 31;

	/**
	 * Bitmaps of the symbol characters, 24 entries per character code:
	 * 12 rows, each row a left and a right 8-pixel half, the high bit
	 * being the leftmost pixel.
	 */
	protected static final short[] symbolmap = new short[32*96];
	static {
		// LEFT_FLOOR
		symbolmap[600] = 128;
		symbolmap[602] = 128;
		symbolmap[604] = 128;
		symbolmap[606] = 128;
		symbolmap[608] = 128;
		symbolmap[610] = 128;
		symbolmap[612] = 128;
		symbolmap[614] = 128;
		symbolmap[616] = 128;
		symbolmap[618] = 128;
		symbolmap[620] = 128;
		symbolmap[622] = 254;
		// RIGHT_FLOOR
		symbolmap[624] = 1;
		symbolmap[626] = 1;
		symbolmap[628] = 1;
		symbolmap[630] = 1;
		symbolmap[632] = 1;
		symbolmap[634] = 1;
		symbolmap[636] = 1;
		symbolmap[638] = 1;
		symbolmap[640] = 1;
		symbolmap[642] = 1;
		symbolmap[644] = 1;
		symbolmap[646] = 127;
		// NU_TILDE
		symbolmap[650] = 25;
		symbolmap[652] = 38;
		symbolmap[656] = 51;
		symbolmap[658] = 19;
		symbolmap[660] = 10;
		symbolmap[662] = 10;
		symbolmap[664] = 4;
		symbolmap[666] = 4;
		// DEGREE
		symbolmap[680] = 48;
		symbolmap[682] = 72;
		symbolmap[684] = 72;
		symbolmap[686] = 48;
		// INTEGRAL
		symbolmap[696] = 8;
		symbolmap[698] = 20;
		symbolmap[700] = 16;
		symbolmap[702] = 16;
		symbolmap[704] = 16;
		symbolmap[706] = 16;
		symbolmap[708] = 16;
		symbolmap[710] = 16;
		symbolmap[712] = 16;
		symbolmap[714] = 16;
		symbolmap[716] = 80;
		symbolmap[718] = 32;
		// TWO_HEAD_REACTION
		symbolmap[724] = 16;
		symbolmap[725] = 8;
		symbolmap[726] = 32;
		symbolmap[727] = 4;
		symbolmap[728] = 64;
		symbolmap[729] = 2;
		symbolmap[730] = 255;
		symbolmap[731] = 255;
		symbolmap[732] = 64;
		symbolmap[733] = 2;
		symbolmap[734] = 32;
		symbolmap[735] = 4;
		symbolmap[736] = 16;
		symbolmap[737] = 8;
		// STANDARD
		symbolmap[754] = 56;
		symbolmap[756] = 68;
		symbolmap[758] = 254;
		symbolmap[760] = 68;
		symbolmap[762] = 56;

		// Blocks from here on fill codes 33 and up, again at code*24; this one lies in 792–815,
		// the range for code 33. In symbol mode every char, letters included, is drawn from its
		// block here rather than from a font.
		symbolmap[796] = 4;
		symbolmap[798] = 4;
		symbolmap[800] = 4;
		symbolmap[802] = 4;
		symbolmap[804] = 4;
		symbolmap[806] = 4;
		symbolmap[810] = 4;

		symbolmap[820] = 32;
		symbolmap[821] = 128;
		symbolmap[822] = 32;
		symbolmap[823] = 128;
		symbolmap[824] = 31;
		symbolmap[826] = 17;
		symbolmap[828] = 10;
		symbolmap[830] = 10;
		symbolmap[832] = 4;
		symbolmap[834] = 4;

		symbolmap[844] = 10;
		symbolmap[846] = 10;
		symbolmap[848] = 31;
		symbolmap[850] = 10;
		symbolmap[852] = 10;
		symbolmap[854] = 31;
		symbolmap[856] = 10;
		symbolmap[858] = 10;

		symbolmap[868] = 63;
		symbolmap[870] = 1;
		symbolmap[872] = 1;
		symbolmap[874] = 31;
		symbolmap[876] = 1;
		symbolmap[878] = 1;
		symbolmap[880] = 1;
		symbolmap[882] = 63;

		symbolmap[892] = 49;
		symbolmap[894] = 74;
		symbolmap[896] = 74;
		symbolmap[898] = 52;
		symbolmap[900] = 11;
		symbolmap[902] = 20;
		symbolmap[903] = 128;
		symbolmap[904] = 20;
		symbolmap[905] = 128;
		symbolmap[906] = 35;

		symbolmap[916] = 24;
		symbolmap[918] = 36;
		symbolmap[920] = 40;
		symbolmap[922] = 19;
		symbolmap[924] = 42;
		symbolmap[926] = 68;
		symbolmap[928] = 74;
		symbolmap[930] = 49;
		symbolmap[931] = 128;

		symbolmap[942] = 28;
		symbolmap[944] = 2;
		symbolmap[946] = 2;
		symbolmap[948] = 30;
		symbolmap[950] = 2;
		symbolmap[952] = 2;
		symbolmap[954] = 28;

		symbolmap[962] = 2;
		symbolmap[964] = 4;
		symbolmap[966] = 4;
		symbolmap[968] = 8;
		symbolmap[970] = 8;
		symbolmap[972] = 8;
		symbolmap[974] = 8;
		symbolmap[976] = 8;
		symbolmap[978] = 4;
		symbolmap[980] = 4;
		symbolmap[982] = 2;

		symbolmap[986] = 8;
		symbolmap[988] = 4;
		symbolmap[990] = 4;
		symbolmap[992] = 2;
		symbolmap[994] = 2;
		symbolmap[996] = 2;
		symbolmap[998] = 2;
		symbolmap[1000] = 2;
		symbolmap[1002] = 4;
		symbolmap[1004] = 4;
		symbolmap[1006] = 8;

		symbolmap[1014] = 4;
		symbolmap[1016] = 31;
		symbolmap[1018] = 14;
		symbolmap[1020] = 31;
		symbolmap[1022] = 4;

		symbolmap[1036] = 4;
		symbolmap[1038] = 4;
		symbolmap[1040] = 4;
		symbolmap[1042] = 63;
		symbolmap[1043] = 128;
		symbolmap[1044] = 4;
		symbolmap[1046] = 4;
		symbolmap[1048] = 4;

		symbolmap[1074] = 4;
		symbolmap[1076] = 4;
		symbolmap[1078] = 8;

		symbolmap[1090] = 63;

		symbolmap[1122] = 4;

		symbolmap[1134] = 2;
		symbolmap[1136] = 2;
		symbolmap[1138] = 4;
		symbolmap[1140] = 4;
		symbolmap[1142] = 8;
		symbolmap[1144] = 8;
		symbolmap[1146] = 16;
		symbolmap[1148] = 16;

		symbolmap[1156] = 14;
		symbolmap[1158] = 17;
		symbolmap[1160] = 17;
		symbolmap[1162] = 17;
		symbolmap[1164] = 17;
		symbolmap[1166] = 17;
		symbolmap[1168] = 17;
		symbolmap[1170] = 14;

		symbolmap[1180] = 4;
		symbolmap[1182] = 12;
		symbolmap[1184] = 4;
		symbolmap[1186] = 4;
		symbolmap[1188] = 4;
		symbolmap[1190] = 4;
		symbolmap[1192] = 4;
		symbolmap[1194] = 14;

		symbolmap[1204] = 14;
		symbolmap[1206] = 17;
		symbolmap[1208] = 1;
		symbolmap[1210] = 2;
		symbolmap[1212] = 4;
		symbolmap[1214] = 8;
		symbolmap[1216] = 16;
		symbolmap[1218] = 31;

		symbolmap[1228] = 14;
		symbolmap[1230] = 17;
		symbolmap[1232] = 1;
		symbolmap[1234] = 6;
		symbolmap[1236] = 1;
		symbolmap[1238] = 1;
		symbolmap[1240] = 17;
		symbolmap[1242] = 14;

		symbolmap[1252] = 2;
		symbolmap[1254] = 6;
		symbolmap[1256] = 10;
		symbolmap[1258] = 18;
		symbolmap[1260] = 34;
		symbolmap[1262] = 63;
		symbolmap[1264] = 2;
		symbolmap[1266] = 2;

		symbolmap[1276] = 31;
		symbolmap[1278] = 16;
		symbolmap[1280] = 16;
		symbolmap[1282] = 30;
		symbolmap[1284] = 1;
		symbolmap[1286] = 1;
		symbolmap[1288] = 17;
		symbolmap[1290] = 14;

		symbolmap[1300] = 6;
		symbolmap[1302] = 8;
		symbolmap[1304] = 16;
		symbolmap[1306] = 30;
		symbolmap[1308] = 17;
		symbolmap[1310] = 17;
		symbolmap[1312] = 17;
		symbolmap[1314] = 14;

		symbolmap[1324] = 31;
		symbolmap[1326] = 17;
		symbolmap[1328] = 2;
		symbolmap[1330] = 2;
		symbolmap[1332] = 4;
		symbolmap[1334] = 4;
		symbolmap[1336] = 8;
		symbolmap[1338] = 8;

		symbolmap[1348] = 14;
		symbolmap[1350] = 17;
		symbolmap[1352] = 17;
		symbolmap[1354] = 14;
		symbolmap[1356] = 17;
		symbolmap[1358] = 17;
		symbolmap[1360] = 17;
		symbolmap[1362] = 14;

		symbolmap[1372] = 14;
		symbolmap[1374] = 17;
		symbolmap[1376] = 17;
		symbolmap[1378] = 17;
		symbolmap[1380] = 15;
		symbolmap[1382] = 1;
		symbolmap[1384] = 2;
		symbolmap[1386] = 12;

		symbolmap[1402] = 4;
		symbolmap[1410] = 4;

		symbolmap[1426] = 4;
		symbolmap[1434] = 4;
		symbolmap[1436] = 8;

		symbolmap[1448] = 3;
		symbolmap[1450] = 12;
		symbolmap[1452] = 48;
		symbolmap[1454] = 12;
		symbolmap[1456] = 3;

		symbolmap[1474] = 63;
		symbolmap[1478] = 63;

		symbolmap[1496] = 48;
		symbolmap[1498] = 12;
		symbolmap[1500] = 3;
		symbolmap[1502] = 12;
		symbolmap[1504] = 48;

		symbolmap[1516] = 12;
		symbolmap[1518] = 18;
		symbolmap[1520] = 2;
		symbolmap[1522] = 4;
		symbolmap[1524] = 8;
		symbolmap[1526] = 8;
		symbolmap[1530] = 8;

		symbolmap[1540] = 25;
		symbolmap[1542] = 38;
		symbolmap[1548] = 63;
		symbolmap[1554] = 63;

		symbolmap[1564] = 4;
		symbolmap[1566] = 4;
		symbolmap[1568] = 10;
		symbolmap[1570] = 10;
		symbolmap[1572] = 17;
		symbolmap[1574] = 31;
		symbolmap[1576] = 32;
		symbolmap[1577] = 128;
		symbolmap[1578] = 113;
		symbolmap[1579] = 192;

		symbolmap[1588] = 62;
		symbolmap[1590] = 17;
		symbolmap[1592] = 17;
		symbolmap[1594] = 30;
		symbolmap[1596] = 17;
		symbolmap[1598] = 17;
		symbolmap[1600] = 17;
		symbolmap[1602] = 62;

		symbolmap[1612] = 115;
		symbolmap[1613] = 128;
		symbolmap[1614] = 33;
		symbolmap[1616] = 18;
		symbolmap[1618] = 12;
		symbolmap[1620] = 12;
		symbolmap[1622] = 18;
		symbolmap[1624] = 33;
		symbolmap[1626] = 119;
		symbolmap[1627] = 128;

		symbolmap[1636] = 4;
		symbolmap[1638] = 4;
		symbolmap[1640] = 10;
		symbolmap[1642] = 10;
		symbolmap[1644] = 17;
		symbolmap[1646] = 17;
		symbolmap[1648] = 32;
		symbolmap[1649] = 128;
		symbolmap[1650] = 63;
		symbolmap[1651] = 128;

		symbolmap[1660] = 63;
		symbolmap[1661] = 128;
		symbolmap[1662] = 16;
		symbolmap[1663] = 128;
		symbolmap[1664] = 18;
		symbolmap[1666] = 30;
		symbolmap[1668] = 18;
		symbolmap[1670] = 16;
		symbolmap[1671] = 128;
		symbolmap[1672] = 16;
		symbolmap[1673] = 128;
		symbolmap[1674] = 63;
		symbolmap[1675] = 128;

		symbolmap[1684] = 14;
		symbolmap[1686] = 4;
		symbolmap[1688] = 31;
		symbolmap[1690] = 36;
		symbolmap[1691] = 128;
		symbolmap[1692] = 36;
		symbolmap[1693] = 128;
		symbolmap[1694] = 31;
		symbolmap[1696] = 4;
		symbolmap[1698] = 14;

		symbolmap[1708] = 63;
		symbolmap[1710] = 17;
		symbolmap[1712] = 16;
		symbolmap[1714] = 16;
		symbolmap[1716] = 16;
		symbolmap[1718] = 16;
		symbolmap[1720] = 16;
		symbolmap[1722] = 56;

		symbolmap[1732] = 59;
		symbolmap[1733] = 128;
		symbolmap[1734] = 17;
		symbolmap[1736] = 17;
		symbolmap[1738] = 31;
		symbolmap[1740] = 17;
		symbolmap[1742] = 17;
		symbolmap[1744] = 17;
		symbolmap[1746] = 59;
		symbolmap[1747] = 128;

		symbolmap[1756] = 14;
		symbolmap[1758] = 4;
		symbolmap[1760] = 4;
		symbolmap[1762] = 4;
		symbolmap[1764] = 4;
		symbolmap[1766] = 4;
		symbolmap[1768] = 4;
		symbolmap[1770] = 14;

		symbolmap[1778] = 6;
		symbolmap[1780] = 9;
		symbolmap[1782] = 9;
		symbolmap[1784] = 37;
		symbolmap[1786] = 19;
		symbolmap[1787] = 128;
		symbolmap[1788] = 17;
		symbolmap[1790] = 17;
		symbolmap[1792] = 18;
		symbolmap[1794] = 12;

		symbolmap[1804] = 119;
		symbolmap[1806] = 36;
		symbolmap[1808] = 40;
		symbolmap[1810] = 48;
		symbolmap[1812] = 40;
		symbolmap[1814] = 36;
		symbolmap[1816] = 34;
		symbolmap[1818] = 119;
		symbolmap[1819] = 128;

		symbolmap[1828] = 4;
		symbolmap[1830] = 4;
		symbolmap[1832] = 4;
		symbolmap[1834] = 10;
		symbolmap[1836] = 10;
		symbolmap[1838] = 17;
		symbolmap[1840] = 17;
		symbolmap[1842] = 59;
		symbolmap[1843] = 128;

		symbolmap[1852] = 113;
		symbolmap[1853] = 192;
		symbolmap[1854] = 49;
		symbolmap[1855] = 128;
		symbolmap[1856] = 42;
		symbolmap[1857] = 128;
		symbolmap[1858] = 42;
		symbolmap[1859] = 128;
		symbolmap[1860] = 36;
		symbolmap[1861] = 128;
		symbolmap[1862] = 36;
		symbolmap[1863] = 128;
		symbolmap[1864] = 32;
		symbolmap[1865] = 128;
		symbolmap[1866] = 113;
		symbolmap[1867] = 192;

		symbolmap[1876] = 99;
		symbolmap[1877] = 128;
		symbolmap[1878] = 33;
		symbolmap[1880] = 49;
		symbolmap[1882] = 41;
		symbolmap[1884] = 37;
		symbolmap[1886] = 35;
		symbolmap[1888] = 33;
		symbolmap[1890] = 113;

		symbolmap[1900] = 14;
		symbolmap[1902] = 17;
		symbolmap[1904] = 32;
		symbolmap[1905] = 128;
		symbolmap[1906] = 32;
		symbolmap[1907] = 128;
		symbolmap[1908] = 32;
		symbolmap[1909] = 128;
		symbolmap[1910] = 32;
		symbolmap[1911] = 128;
		symbolmap[1912] = 17;
		symbolmap[1914] = 14;

		symbolmap[1924] = 127;
		symbolmap[1925] = 128;
		symbolmap[1926] = 33;
		symbolmap[1928] = 33;
		symbolmap[1930] = 33;
		symbolmap[1932] = 33;
		symbolmap[1934] = 33;
		symbolmap[1936] = 33;
		symbolmap[1938] = 115;
		symbolmap[1939] = 128;

		symbolmap[1948] = 14;
		symbolmap[1950] = 17;
		symbolmap[1952] = 32;
		symbolmap[1953] = 128;
		symbolmap[1954] = 46;
		symbolmap[1955] = 128;
		symbolmap[1956] = 46;
		symbolmap[1957] = 128;
		symbolmap[1958] = 32;
		symbolmap[1959] = 128;
		symbolmap[1960] = 17;
		symbolmap[1962] = 14;

		symbolmap[1972] = 62;
		symbolmap[1974] = 17;
		symbolmap[1976] = 17;
		symbolmap[1978] = 17;
		symbolmap[1980] = 30;
		symbolmap[1982] = 16;
		symbolmap[1984] = 16;
		symbolmap[1986] = 56;

		symbolmap[1996] = 63;
		symbolmap[1998] = 17;
		symbolmap[2000] = 8;
		symbolmap[2002] = 4;
		symbolmap[2004] = 4;
		symbolmap[2006] = 8;
		symbolmap[2008] = 17;
		symbolmap[2010] = 63;

		symbolmap[2020] = 63;
		symbolmap[2021] = 128;
		symbolmap[2022] = 36;
		symbolmap[2023] = 128;
		symbolmap[2024] = 4;
		symbolmap[2026] = 4;
		symbolmap[2028] = 4;
		symbolmap[2030] = 4;
		symbolmap[2032] = 4;
		symbolmap[2034] = 14;

		symbolmap[2044] = 59;
		symbolmap[2045] = 128;
		symbolmap[2046] = 17;
		symbolmap[2048] = 10;
		symbolmap[2050] = 10;
		symbolmap[2052] = 4;
		symbolmap[2054] = 4;
		symbolmap[2056] = 4;
		symbolmap[2058] = 14;

		symbolmap[2072] = 14;
		symbolmap[2074] = 16;
		symbolmap[2076] = 16;
		symbolmap[2078] = 16;
		symbolmap[2080] = 16;
		symbolmap[2082] = 12;
		symbolmap[2084] = 2;
		symbolmap[2086] = 12;

		symbolmap[2092] = 30;
		symbolmap[2094] = 33;
		symbolmap[2096] = 64;
		symbolmap[2097] = 128;
		symbolmap[2098] = 64;
		symbolmap[2099] = 128;
		symbolmap[2100] = 64;
		symbolmap[2101] = 128;
		symbolmap[2102] = 33;
		symbolmap[2104] = 18;
		symbolmap[2106] = 115;
		symbolmap[2107] = 128;

		symbolmap[2118] = 63;
		symbolmap[2119] = 128;
		symbolmap[2120] = 32;
		symbolmap[2121] = 128;
		symbolmap[2124] = 31;
		symbolmap[2128] = 32;
		symbolmap[2129] = 128;
		symbolmap[2130] = 63;
		symbolmap[2131] = 128;

		symbolmap[2140] = 78;
		symbolmap[2141] = 64;
		symbolmap[2142] = 36;
		symbolmap[2143] = 128;
		symbolmap[2144] = 36;
		symbolmap[2145] = 128;
		symbolmap[2146] = 36;
		symbolmap[2147] = 128;
		symbolmap[2148] = 31;
		symbolmap[2150] = 4;
		symbolmap[2152] = 4;
		symbolmap[2154] = 14;

		symbolmap[2164] = 63;
		symbolmap[2165] = 128;
		symbolmap[2166] = 33;
		symbolmap[2168] = 2;
		symbolmap[2170] = 4;
		symbolmap[2172] = 8;
		symbolmap[2174] = 16;
		symbolmap[2176] = 32;
		symbolmap[2177] = 128;
		symbolmap[2178] = 63;
		symbolmap[2179] = 128;

		symbolmap[2186] = 12;
		symbolmap[2188] = 8;
		symbolmap[2190] = 8;
		symbolmap[2192] = 8;
		symbolmap[2194] = 8;
		symbolmap[2196] = 8;
		symbolmap[2198] = 8;
		symbolmap[2200] = 8;
		symbolmap[2202] = 8;
		symbolmap[2204] = 8;
		symbolmap[2206] = 12;

		symbolmap[2216] = 12;
		symbolmap[2218] = 12;
		symbolmap[2224] = 97;
		symbolmap[2225] = 128;
		symbolmap[2226] = 97;
		symbolmap[2227] = 128;

		symbolmap[2234] = 12;
		symbolmap[2236] = 4;
		symbolmap[2238] = 4;
		symbolmap[2240] = 4;
		symbolmap[2242] = 4;
		symbolmap[2244] = 4;
		symbolmap[2246] = 4;
		symbolmap[2248] = 4;
		symbolmap[2250] = 4;
		symbolmap[2252] = 4;
		symbolmap[2254] = 12;

		symbolmap[2258] = 4;
		symbolmap[2260] = 4;
		symbolmap[2262] = 4;
		symbolmap[2264] = 4;
		symbolmap[2266] = 4;
		symbolmap[2268] = 4;
		symbolmap[2270] = 4;
		symbolmap[2272] = 4;
		symbolmap[2274] = 63;
		symbolmap[2275] = 128;

		symbolmap[2300] = 63;
		symbolmap[2306] = 63;

		symbolmap[2336] = 50;
		symbolmap[2338] = 74;
		symbolmap[2340] = 68;
		symbolmap[2342] = 68;
		symbolmap[2344] = 74;
		symbolmap[2345] = 128;
		symbolmap[2346] = 49;

		symbolmap[2354] = 14;
		symbolmap[2356] = 17;
		symbolmap[2358] = 17;
		symbolmap[2360] = 22;
		symbolmap[2362] = 17;
		symbolmap[2364] = 17;
		symbolmap[2366] = 17;
		symbolmap[2368] = 17;
		symbolmap[2370] = 22;
		symbolmap[2372] = 16;
		symbolmap[2374] = 16;

		symbolmap[2380] = 17;
		symbolmap[2382] = 42;
		symbolmap[2384] = 10;
		symbolmap[2386] = 4;
		symbolmap[2388] = 4;
		symbolmap[2390] = 10;
		symbolmap[2392] = 10;
		symbolmap[2394] = 18;
		symbolmap[2395] = 128;
		symbolmap[2396] = 17;

		symbolmap[2402] = 6;
		symbolmap[2404] = 9;
		symbolmap[2406] = 8;
		symbolmap[2408] = 4;
		symbolmap[2410] = 10;
		symbolmap[2412] = 17;
		symbolmap[2414] = 17;
		symbolmap[2416] = 17;
		symbolmap[2418] = 14;

		symbolmap[2432] = 12;
		symbolmap[2434] = 18;
		symbolmap[2436] = 8;
		symbolmap[2438] = 16;
		symbolmap[2440] = 18;
		symbolmap[2442] = 12;

		symbolmap[2452] = 4;
		symbolmap[2454] = 4;
		symbolmap[2456] = 14;
		symbolmap[2458] = 21;
		symbolmap[2460] = 21;
		symbolmap[2462] = 21;
		symbolmap[2464] = 21;
		symbolmap[2466] = 14;
		symbolmap[2468] = 4;
		symbolmap[2470] = 4;

		symbolmap[2478] = 16;
		symbolmap[2480] = 17;
		symbolmap[2482] = 10;
		symbolmap[2484] = 10;
		symbolmap[2486] = 4;
		symbolmap[2488] = 4;
		symbolmap[2490] = 12;
		symbolmap[2492] = 12;
		symbolmap[2494] = 4;

		symbolmap[2504] = 46;
		symbolmap[2506] = 17;
		symbolmap[2508] = 17;
		symbolmap[2510] = 17;
		symbolmap[2512] = 17;
		symbolmap[2514] = 17;
		symbolmap[2516] = 1;
		symbolmap[2518] = 1;

		symbolmap[2528] = 8;
		symbolmap[2530] = 4;
		symbolmap[2532] = 4;
		symbolmap[2534] = 4;
		symbolmap[2536] = 4;
		symbolmap[2538] = 2;

		symbolmap[2552] = 6;
		symbolmap[2554] = 21;
		symbolmap[2556] = 21;
		symbolmap[2558] = 21;
		symbolmap[2560] = 21;
		symbolmap[2562] = 14;
		symbolmap[2564] = 4;
		symbolmap[2566] = 4;

		symbolmap[2576] = 51;
		symbolmap[2578] = 20;
		symbolmap[2580] = 24;
		symbolmap[2582] = 20;
		symbolmap[2584] = 18;
		symbolmap[2586] = 17;

		symbolmap[2594] = 24;
		symbolmap[2596] = 4;
		symbolmap[2598] = 4;
		symbolmap[2600] = 4;
		symbolmap[2602] = 12;
		symbolmap[2604] = 12;
		symbolmap[2606] = 18;
		symbolmap[2608] = 18;
		symbolmap[2610] = 33;

		symbolmap[2624] = 18;
		symbolmap[2626] = 18;
		symbolmap[2628] = 18;
		symbolmap[2630] = 18;
		symbolmap[2632] = 18;
		symbolmap[2634] = 29;
		symbolmap[2636] = 16;
		symbolmap[2638] = 32;

		symbolmap[2648] = 51;
		symbolmap[2650] = 19;
		symbolmap[2652] = 10;
		symbolmap[2654] = 10;
		symbolmap[2656] = 4;
		symbolmap[2658] = 4;

		symbolmap[2672] = 14;
		symbolmap[2674] = 17;
		symbolmap[2676] = 17;
		symbolmap[2678] = 17;
		symbolmap[2680] = 17;
		symbolmap[2682] = 14;

		symbolmap[2696] = 31;
		symbolmap[2698] = 50;
		symbolmap[2700] = 18;
		symbolmap[2702] = 18;
		symbolmap[2704] = 18;
		symbolmap[2705] = 128;
		symbolmap[2706] = 19;

		symbolmap[2714] = 14;
		symbolmap[2716] = 17;
		symbolmap[2718] = 17;
		symbolmap[2720] = 17;
		symbolmap[2722] = 31;
		symbolmap[2724] = 17;
		symbolmap[2726] = 17;
		symbolmap[2728] = 17;
		symbolmap[2730] = 14;

		symbolmap[2742] = 14;
		symbolmap[2744] = 17;
		symbolmap[2746] = 17;
		symbolmap[2748] = 17;
		symbolmap[2750] = 17;
		symbolmap[2752] = 30;
		symbolmap[2754] = 16;
		symbolmap[2756] = 16;
		symbolmap[2758] = 16;

		symbolmap[2768] = 31;
		symbolmap[2770] = 36;
		symbolmap[2772] = 34;
		symbolmap[2774] = 34;
		symbolmap[2776] = 34;
		symbolmap[2778] = 28;

		symbolmap[2792] = 15;
		symbolmap[2794] = 20;
		symbolmap[2796] = 4;
		symbolmap[2798] = 4;
		symbolmap[2800] = 4;
		symbolmap[2802] = 2;

		symbolmap[2816] = 26;
		symbolmap[2818] = 41;
		symbolmap[2820] = 9;
		symbolmap[2822] = 9;
		symbolmap[2824] = 9;
		symbolmap[2826] = 6;

		symbolmap[2838] = 63;
		symbolmap[2839] = 128;
		symbolmap[2840] = 17;
		symbolmap[2842] = 36;
		symbolmap[2843] = 128;
		symbolmap[2844] = 36;
		symbolmap[2845] = 128;
		symbolmap[2846] = 36;
		symbolmap[2847] = 128;
		symbolmap[2848] = 36;
		symbolmap[2849] = 128;
		symbolmap[2850] = 27;

		symbolmap[2864] = 17;
		symbolmap[2866] = 36;
		symbolmap[2867] = 128;
		symbolmap[2868] = 36;
		symbolmap[2869] = 128;
		symbolmap[2870] = 36;
		symbolmap[2871] = 128;
		symbolmap[2872] = 36;
		symbolmap[2873] = 128;
		symbolmap[2874] = 27;

		symbolmap[2880] = 8;
		symbolmap[2882] = 8;
		symbolmap[2884] = 6;
		symbolmap[2886] = 8;
		symbolmap[2888] = 14;
		symbolmap[2890] = 16;
		symbolmap[2892] = 16;
		symbolmap[2894] = 16;
		symbolmap[2896] = 14;
		symbolmap[2898] = 1;
		symbolmap[2900] = 1;
		symbolmap[2902] = 2;

		symbolmap[2910] = 36;
		symbolmap[2911] = 128;
		symbolmap[2912] = 21;
		symbolmap[2914] = 21;
		symbolmap[2916] = 21;
		symbolmap[2918] = 21;
		symbolmap[2920] = 14;
		symbolmap[2922] = 4;
		symbolmap[2924] = 4;
		symbolmap[2926] = 4;

		symbolmap[2928] = 8;
		symbolmap[2930] = 11;
		symbolmap[2932] = 6;
		symbolmap[2934] = 8;
		symbolmap[2936] = 16;
		symbolmap[2938] = 16;
		symbolmap[2940] = 16;
		symbolmap[2942] = 16;
		symbolmap[2944] = 14;
		symbolmap[2946] = 1;
		symbolmap[2948] = 1;
		symbolmap[2950] = 6;

		symbolmap[2954] = 6;
		symbolmap[2956] = 8;
		symbolmap[2958] = 8;
		symbolmap[2960] = 8;
		symbolmap[2962] = 8;
		symbolmap[2964] = 16;
		symbolmap[2966] = 8;
		symbolmap[2968] = 8;
		symbolmap[2970] = 8;
		symbolmap[2972] = 8;
		symbolmap[2974] = 6;

		symbolmap[2978] = 4;
		symbolmap[2980] = 4;
		symbolmap[2982] = 4;
		symbolmap[2984] = 4;
		symbolmap[2986] = 4;
		symbolmap[2988] = 4;
		symbolmap[2990] = 4;
		symbolmap[2992] = 4;
		symbolmap[2994] = 4;
		symbolmap[2996] = 4;
		symbolmap[2998] = 4;

		symbolmap[3002] = 24;
		symbolmap[3004] = 4;
		symbolmap[3006] = 4;
		symbolmap[3008] = 4;
		symbolmap[3010] = 4;
		symbolmap[3012] = 2;
		symbolmap[3014] = 4;
		symbolmap[3016] = 4;
		symbolmap[3018] = 4;
		symbolmap[3020] = 4;
		symbolmap[3022] = 24;

		// This last block lies in code 126's range, 3024–3047. Codes that have no block give a
		// blank glyph of width 0.
		symbolmap[3034] = 25;
		symbolmap[3036] = 38;
	}
	
	public void myString() {
		
	}
	
	/**
	 * Prints 24 comma-separated decimal values, one for each two-hex-digit pair in bits; for
	 * example, "80FE" starts the output with 128,254. This matches the 24-entry layout of one
	 * glyph in symbolmap. A pair that cannot be parsed, including one past the end of a short
	 * string, is skipped without output.
	 */
	public void hextodec(String bits) {
		for (int count=0; count<24; count++) {
			try {
				System.out.print(Short.parseShort(bits.substring(count*2,count*2+2), 16) + ",");
				
			} catch (Exception e) {
				
			}
		}
	}
	int Width=16, Heigth=12;
	/**
	 * Line-spacing factor. Draw moves y0 down by fontsize*leading at each <p>, and getHeight
	 * scales the font's height by it.
	 */
	public double leading=1.2;
	/**
	 * Hold the font chosen for the last character Draw processed. getHeight builds its font from
	 * them, and uses the Graphics font instead while name is still null.
	 */
	String name;
	int style, size;
	/**
	 * Input text and pen position shared between DrawString/StringWidth and Draw. Draw overwrites
	 * theStr with the converted text and moves x0/y0, so after a call they hold the final state
	 * rather than the caller's values.
	 */
	String theStr;
	int x0, y0;

	/**
	 * Read a string, possibly including formatting info, and
	 * draw to the graphics given.
	 */
	public void DrawString(Graphics g, String text, int xx, int yy)	{
		theStr = text;
		x0 = xx;
		y0 = yy;
		Draw(g, false);
	}
	/**
	 * return the width of the string considering the current fonts
	 */
	public int StringWidth(Graphics g, String text) {
		// Do a proxy WIDTHONLY run
		theStr = text;
		// Position has no effect on the summed width, so the origin is used here and nothing is
		// drawn.
		x0 = 0;
		y0 = 0;
		return Draw(g, true);
	}
	
	/**
	 * Set theStr, x0 and y0 before calling, as DrawString and StringWidth do. Returns the pixel
	 * width of the widest line, where each drawn char counts its width plus one pixel. With
	 * WIDTHONLY true nothing is drawn, but fonts are still set on g and then restored at the end.
	 */
	public int Draw(Graphics g, boolean WIDTHONLY) {
	    int		widthstring = 0;
	    int		widest = 0;	// the widest line before the last <p>

	    // cf is the caller's font. It supplies the name and size for plain text, and it is put
	    // back on g when the loop ends.
	    Font	cf = g.getFont();
	    String	fontname = cf.getName();
	    int 	fontsize = cf.getSize();
    	// These metrics are replaced on the first character, because changed starts true.
    	FontMetrics	fm = g.getFontMetrics(cf);
	    
	    int i;

	    boolean	lastwasItalic = false;
	    boolean	UNDERLINE = false;
	    boolean	BOLDFONT = false;
	    boolean	ITALICFONT = false;
	    boolean	SYMBOLFONT = false;
	    // Because changed starts true, the first char rebuilds the font from fontname and fontsize
	    // in PLAIN style. Any bold or italic style that cf had is dropped for the drawn text.
	    boolean	changed = true;
	    

	    // Empty text returns 0 before any tag rewriting, and the font on g is left unchanged.
	    if (theStr.length() <= 0)
	    	return widthstring;
	   
	    lastwasItalic = false;
	    // Negative start coordinates are clamped to 0. startX then becomes the left margin that
	    // every <p> returns to.
	    if (x0 < 0)
	    	x0 = 0;
	    if (y0 < 0)
	    	y0 = 0;
	    int startX = x0;
	    
	    // Tags are replaced by control chars so the loop sees one char per command. Matching is
	    // literal and case-sensitive; for example, "<b>H</b>2" becomes BoldOn, 'H', BoldOff, '2',
	    // while "<B>" stays as text and is drawn. "<b>" never matches inside "</b>" because of the
	    // slash.
	    theStr = strstrSwap(theStr,"<b>",		""+(char)BoldOn);
	    theStr = strstrSwap(theStr,"</b>",	""+(char)BoldOff);	    
	    theStr = strstrSwap(theStr,"<i>",		""+(char)ItalicOn);
	    theStr = strstrSwap(theStr,"</i>",	""+(char)ItalicOff);
	    theStr = strstrSwap(theStr,"<u>",		""+(char)UnderlineOn);
	    theStr = strstrSwap(theStr,"</u>",	""+(char)UnderlineOff);
	    theStr = strstrSwap(theStr,"<p>",		""+(char)CR);
	    theStr = strstrSwap(theStr,"<sub>",	""+(char)SubOn);
	    theStr = strstrSwap(theStr,"</sub>",""+(char)SubOff);
	    theStr = strstrSwap(theStr,"<sup>",	""+(char)SupOn);
	    theStr = strstrSwap(theStr,"</sup>",""+(char)SupOff);		    

	    // These symbol tags switch all chars between them to bitmap drawing, using each char's
	    // code as its index into symbolmap.
	    theStr = strstrSwap(theStr,"<symbol>",	""+(char)SymbolOn);
	    theStr = strstrSwap(theStr,"</symbol>",""+(char)SymbolOff);

	    // Entities expand to a short symbol-mode run. For example, "&deg;" becomes SymbolOn,
	    // DEGREE (28), SymbolOff, so the degree sign is drawn from entries 672–695 and sized by
	    // SymbolWidth.
	    char s1 = (char)SymbolOn;
	    char s2 = (char)SymbolOff;
	    theStr = strstrSwap(theStr,"&deg;",		""+s1+DEGREE+s2);
	    theStr = strstrSwap(theStr,"&harr;",		""+s1+TWO_HEAD_REACTION+s2);
	    
	    for (i=0; i< theStr.length(); i++) {
	    	char c = theStr.charAt(i);
	    	String s = String.valueOf(c);
	    	
	    	// Name, size and style are recomputed from the flags for every char. Symbol mode asks
	    	// for 2 points more, but that value only reaches the name and size fields (and through
	    	// them getHeight), because the font on g is rebuilt only outside symbol mode.
	    	if (SYMBOLFONT) {
	    		size = fontsize+2;
	    		name = "Symbol";
	    	}
	    	else {
	    		size = fontsize;
	    		name = fontname;
	    	}
	    	style = Font.PLAIN;
	    	if (BOLDFONT && ITALICFONT)
	    		style = Font.BOLD | Font.ITALIC;
	    	else if (BOLDFONT)
	    		style = Font.BOLD;
	    	else if (ITALICFONT)
	    		style = Font.ITALIC;
	    	
	    	// A control char sets changed in the switch below, so its effect on the font starts
	    	// with the next char. fm is kept in step with g's font so measured widths match what
	    	// is drawn.
	    	if (changed) {	    		
	    		if (!SYMBOLFONT) {
		    		Font f = new Font(name, style, size);
		    		fm = g.getFontMetrics(f);
		    		g.setFont(f);
	    		}
	    		changed = false;
	    	}
	    	
	    	// Control chars draw nothing and add no width; only the default branch advances x0 and
	    	// widthstring.
	    	switch (c) {
	    	case BoldOn:	BOLDFONT = true;	changed = true;	break;
	    	case BoldOff:	BOLDFONT = false;	changed = true;	break;
	    	case ItalicOn:	ITALICFONT = true;	changed = true;	break;
	    	case ItalicOff:	ITALICFONT = false;	changed = true;	break;
	    	case SymbolOn:	SYMBOLFONT = true;	changed = true;	break;
	    	case SymbolOff:	SYMBOLFONT = false;	changed = true;	break;
	    	case UnderlineOn:	UNDERLINE = true;		break;
	    	case UnderlineOff:	UNDERLINE = false;		break;
	    	
	    	// A line break returns to startX and moves down fontsize*leading, truncated; for
	    	// example, 12*1.2 = 14.4 gives 14 pixels. It always uses the base fontsize, and the
	    	// finished line's width is folded into widest before widthstring restarts at 0.
	    	case CR:	x0 = startX;	y0 += (int)(fontsize*leading);	widest = Math.max(widest, widthstring);	widthstring = 0;	break;
	    	
	    	// Sub and sup shift the baseline by 3 pixels in opposite directions and do not change
	    	// the font size. An unmatched tag leaves its shift in place for the rest of the
	    	// string.
	    	case SubOn:	y0 += 3;	break;
	    	case SubOff:	y0 -= 3;	break;
	    	case SupOn:
	    		y0 -= 3;
	    		// Italics are artificially sloped right.  If last one had italics,
	    		// shift this one right a little bit.
	    		if (lastwasItalic) {
	    			x0 += 2;
	    		}
	    		break;
	    	case SupOff:	y0 += 3;	break;
	    	
	    	// Moves the pen back 8 pixels without reducing widthstring.
	    	case BS:	x0 -= 8;	break;
	    	default:
	    		// Every other char is drawn and measured here. In symbol mode its code indexes
	    		// symbolmap, so it must be below 128.
	    		int w = 0;
	    		if (!SYMBOLFONT) {
		    		if (!WIDTHONLY)
		    			g.drawString(s, x0, y0);
	    			// Width comes from fm, the metrics of the font set above, and is computed even
	    			// when WIDTHONLY skips the drawing.
	    			w = fm.stringWidth(s);
	    		}
	    		else {	// SymbolFont
		    		if (!WIDTHONLY) {
		    			drawSymbol(g, (int)c, x0, y0);
		    			// Bold symbols are simulated by drawing the bitmap a second time one pixel
		    			// up, or one pixel right for the listed letters and STANDARD. The extra
		    			// copy does not add to the width.
		    			if (BOLDFONT) {
		    				if (c != 'e' && c != 'v' && c != 'x' && c != 'F' && c != 'V' && c !='Z' && c != STANDARD)
		    					drawSymbol(g, (int)c, x0, y0-1);
		    				else
		    					drawSymbol(g, (int)c, x0+1, y0);
		    			}
		    			}
	    			// Symbol width is the bitmap's rightmost set column plus one (for example, 7
	    			// for LEFT_FLOOR), and it does not depend on fontsize.
	    			w = SymbolWidth((int)c);
	    		}
	    		// Each char adds one pixel of spacing; for example, two chars 6 and 7 pixels wide
	    		// give 15.
	    		widthstring += w+1;
	    		// The underline is drawn 2 pixels below the baseline across the glyph's width
	    		// only, leaving out the one-pixel gap after it.
	    		if (UNDERLINE && !WIDTHONLY)
	    			g.drawLine(x0, y0+2, x0+w, y0+2);
	    		x0 = x0+w+1;

	    		// Records whether this drawn char was italic, for the SupOn shift. Control chars
	    		// in between leave the flag unchanged.
	    		if (ITALICFONT)
	    			lastwasItalic = true;
	    		else
	    			lastwasItalic = false;
	    		break;
	    	}
	    }
	    
	    // Restores the caller's font, while name, style and size keep the values from the last
	    // char for getHeight.
	    g.setFont(cf);
	    // Takes the larger of the widest finished line and the last line, which has no <p> after
	    // it.
	    return Math.max(widest, widthstring);
	  }

	/**
	 * Returns the line height of the last font Draw used, scaled by leading; for example, a
	 * metrics height of 15 gives 18. Before any Draw it measures g's current font and records its
	 * name and size with style PLAIN.
	 */
	public int getHeight(Graphics g) {
		Font f;
		if (name == null || name.length() < 0) {	// nothing drawn yet: the graphics' font
			f = g.getFont();
			
			name = f.getName();
			size = f.getSize();
			style = Font.PLAIN;
		}
		else {
			f = new Font(name, style, size);
			g.getFontMetrics(f);
		}
		FontMetrics fm = g.getFontMetrics(f);
		return (int)(leading * fm.getHeight());
	}
	
	/**
	 * Draws a glyph as horizontal runs of adjacent set bits. Row i/2 lies at y0-10+i/2, so the 12
	 * rows span from 10 pixels above the baseline to 1 pixel below it, and odd i draws the right
	 * half at x0+8.
	 */
	private void drawSymbol(Graphics g, int symbol, int x0, int y0) {
		for (int i=0; i< 24; i++) {
			int b = (int)symbolmap[symbol*24+i];
			int y = y0-10+i/2;
			int x = x0+(i%2)*8;
			int beginx=-1;
			int lastx=-1;
			// Bits are read low bit first, so j runs from 7 (rightmost) down to 0 (leftmost). For
			// 254, j=7 reads a 0 and draws nothing, then j=6..0 read 1s, giving beginx 6, lastx 0
			// and one line from x+6 to x+0.
			for (int j=7; j>=0; j--) {
				if (b % 2 == 1) {
					lastx = j;
					if (beginx == -1)
						beginx = j;
				}
				else {
					// A 0 bit closes any open run. lastx is not reset, but it is only used while
					// beginx is set.
					if (beginx != -1 && lastx != -1)
						g.drawLine(x+beginx, y, x+lastx, y);
					beginx=-1;
				}
				b = b / 2;
			}
			// A run that reaches column 0 is still open after the loop, so it is drawn here.
			if (beginx != -1 && lastx != -1)
				g.drawLine(x+beginx, y, x+lastx, y);
		}		
	}
	/**
	 * Scans all 24 bytes for the largest column holding a set bit, with right halves counting 8
	 * more. Returns that column plus one, or 0 for a blank glyph because w stays -1; for example,
	 * LEFT_FLOOR's 254 row sets column 6, giving 7.
	 */
	public int SymbolWidth(int symbol) {
		int w=-1;
		for (int i=0; i< 24; i++) {
			int b = (int)symbolmap[symbol*24+i];
			int x = (i%2)*8;
			for (int j=7; j>=0; j--) {
				if (b % 2 == 1 && w < x+j) {
					w = x+j;
				}
				b = b / 2;
			}
		}
		return w+1;				
	}
	
	/**
	 * Replaces every occurrence of find, searching again from index 0 after each swap, so a match
	 * created by a replacement is also swapped. find must be non-empty and replace must not
	 * contain find, or the loop keeps finding matches. When there is no match, source is returned
	 * as it is.
	 */
	public String strstrSwap(String source, String find, String replace) {
		int findLength = find.length();
		String result=source;
		int i = result.indexOf(find);
		while(i >= 0) {
			int StartStr = i;
			result = result.substring(0,StartStr)+replace+result.substring(i+findLength);
			i = result.indexOf(find);
		}
		return result;
	}
}
