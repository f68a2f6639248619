/*
 * Wraps an int focus-direction code in a value object and maps codes 1 through 8 to readable
 * names. Equality and hashing compare only the int, and toString reports the name.
 */
package unnamed;

public final class FocusDirection {
	
	public static final FocusDirectionCompanion Companion = new FocusDirectionCompanion(0);
	
	public final int value;

	/**
	 * Accepts any int without a range check, so an instance can hold a code that has no name.
	 */
	public FocusDirection(int i) {
		this.value = i;
	}
	
	/**
	 * The constants are plain ints, not FocusDirection instances, so they compare against value
	 * rather than against wrapped objects.
	 */
	public static final int Next;
	
	public static final int Previous;
	
	public static final int Left;
	
	public static final int Right;
	
	public static final int Up;
	
	public static final int Down;
	
	public static final int Enter;
	
	public static final int Exit;
	
	static {
		Next = 1;
		Previous = 2;
		Left = 3;
		Right = 4;
		Up = 5;
		Down = 6;
		Enter = 7;
		Exit = 8;
	}
	
	/**
	 * Any code outside 1 to 8, such as 0 or 9, yields Invalid FocusDirection.
	 */
	public static String directionName(int direction) {
		return direction == Next 
			? "Next" 
			: direction == Previous 
				? "Previous" 
				: direction == Left 
					? "Left" 
					: direction == Right 
						? "Right" 
						: direction == Up 
							? "Up" 
							: direction == Down 
								? "Down" 
								: direction == Enter 
									? "Enter" 
									: direction == Exit 
										? "Exit" 
										: "Invalid FocusDirection";
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof FocusDirection) {
			int direction = ((FocusDirection) o).value;
			return value == direction;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return Integer.hashCode(value);
	}
	
	@Override
	public String toString() {
		return directionName(value);
	}
}
