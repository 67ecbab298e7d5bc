/*
 * Turns a Style into a Sprite with that style's dot count.
 */
package spinkit;

import spinkit.sprite.Sprite;

public class SpriteFactory {

    public static Sprite create(Style style) {
        return new Sprite(style.dots);
    }
}
