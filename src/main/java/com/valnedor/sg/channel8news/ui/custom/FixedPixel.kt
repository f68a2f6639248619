package com.valnedor.sg.channel8news.ui.custom

/**
 * Chooses which point of the image stays fixed while the view rotates.
 */
enum class FixedPixel {
	/**
	 * The image will be centered on the same coordinate at all rotations.
	 */
	CENTER,

	/**
	 * The image will be kept "stuck" a fixed pixel distance from the top left corner
	 * during rotation.
	 */
	TOP_LEFT,

	/**
	 * The image will be kept "stuck" a fixed pixel distance from the bottom right corner
	 * during rotation.
	 */
	BOTTOM_RIGHT;
}
