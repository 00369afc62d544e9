package game.render;

/**
 * Holds no members.
 */
public final class EmptyConstants {
}
