/*
 * Holds the win and loss counts for a single role.
 */
package lol.stats

import com.solvirex.tacter.tft.lol.model.Role

data class LOLRolePerformance(
    val role: Role,
    val wins: Int,
    val losses: Int,
)
