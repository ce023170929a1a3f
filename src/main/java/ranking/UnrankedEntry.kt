package ranking

import app.lol.model.LOLLeagueSummary
import com.solvirex.tacter.tft.lol.model.RankedQueue

/** The placeholder league of a queue the summoner has no rank in. */
fun unrankedEntry(queue: RankedQueue) =
    LOLLeagueSummary(queue, "UNRANKED", "", 0, 0, 0, veteran = false, inactive = false, hotStreak = false, freshBlood = false)
