/*
 * Holds optional marketing profile fields, each nullable and defaulting to null, so any subset can
 * be filled.
 */
package fr.teltaria.network.model

data class APIMarketing(
        var email: String? = null,
        var token: String? = null,
        var gender: String? = null,
        var birthdate: String? = null,
        var zipcode: String? = null,
        var country: String? = null,
        var phonenumber: String? = null,
        var address: String? = null,
        var city: String? = null,
        var game: Boolean? = null
)
