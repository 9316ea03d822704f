/*
 * Holds one customer location: its reference, name and point, plus optional client name, contact
 * details, description, type and verification flag.
 */
package com.dalmerio.mc.client.android.http.model

/**
 * Only verified is var, so it can change after construction.
 */
data class CustomerLocation(val reference: String,
                            val name: String,
                            val point: Point,
                            val clientName: String?,
                            val description: String?,
                            val primaryPhone: String?,
                            val secondaryPhone: String?,
                            val email: String?,
                            var verified: Boolean?,
                            val type: String?)
