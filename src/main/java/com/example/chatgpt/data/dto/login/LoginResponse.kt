/*
 * Immutable login result of identity, address and email strings; being a data class gives value
 * equality.
 */
package com.example.chatgpt.data.dto.login

data class LoginResponse (
    val id: String,
    val firstName: String,
    val lastName: String,
    val streetName: String,
    val buildingNumber: String,
    val postalCode: String,
    val state: String,
    val country: String,
    val email: String
)
