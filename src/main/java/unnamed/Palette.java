package unnamed;

/**
 * The colours by index: 2 background, 3 focused item, 20 text, 45 and 46 the frame border.
 */
public final class Palette {
	public static int getColor(int index) {
		switch (index) {
		case 2: return 0xFFFFFF;
		case 3: return 0xC0D0F0;
		case 45: return 0x4060A0;
		case 46: return 0xA0B0D0;
		default: return 0x000000;
		}
	}
}
