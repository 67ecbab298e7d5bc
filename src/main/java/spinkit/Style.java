package spinkit;

/**
 * Loading indicators SpriteFactory can make: rings of dots that light up in turn, by dot count.
 * TipDialog picks one by position, so the order is part of the contract.
 */
public enum Style {
    ONE_DOT(1),
    TWO_DOTS(2),
    THREE_DOTS(3),
    FOUR_DOTS(4),
    FIVE_DOTS(5),
    SIX_DOTS(6),
    EIGHT_DOTS(8),
    FADING_CIRCLE(12);

    final int dots;

    Style(int dots) {
        this.dots = dots;
    }
}
