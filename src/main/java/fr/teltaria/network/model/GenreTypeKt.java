/*
 * Two static String constants; as compile-time constants, callers inline their values.
 */
package fr.teltaria.network.model;

public final class GenreTypeKt {
    public static final String GENRE_FEMALE = "femme";
    public static final String GENRE_MALE = "homme";
}
