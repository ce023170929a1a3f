/*
 * Turns a repository flow of match summaries for summonerId into the match list of the details
 * screen. Each Outcome is handled only while the state is Content. A non-empty success is grouped
 * by day into date headers and colored match rows, with a performance chart in front. An empty
 * success only updates the more-matches flag, and a failure is only logged. The collecting Job is
 * kept in matchesJob so that the next call can cancel it.
 */
package app.summoner.details

import androidx.lifecycle.viewModelScope
import app.summoner.details.SummonerDetailsViewModel.MatchListState
import app.summoner.details.SummonerDetailsViewModel.ViewState
import app.state.Outcome
import app.summoner.models.MatchListItem
import app.summoner.models.RelativeDate
import logging.AppLog
import matchdata.MatchSummary
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal suspend fun SummonerDetailsViewModel.`observeMatchList`() {
        // Stops the previous collection first, so only one flow at a time writes match results
        // into _state.
        matchesJob?.cancel()
        
        // Requests up to 10 matches for the current page (refreshCount, which each "load more" adds to).
        val matchesFlow = repository.observeSummonerMatches(summonerId, refreshCount, 10)
            .distinctUntilChanged()
            .onEach { outcome ->
                // Get current state to update
                when (val currentState = _state.value) {
                    is ViewState.Content -> {
                        // The state is read again on every emission, and outcomes that arrive
                        // while it is Initial or Error are dropped.
                        when (outcome) {
                            is Outcome.Success<List<MatchSummary>> -> {
                                // An empty result leaves the matches state as it is, even if it is
                                // still Loading, and only copies moreMatchesExistOnServer into the
                                // button flag.
                                if (outcome.data.isEmpty()) {
                                    // No matches found
                                    _state.value = currentState.copy(
                                        showMoreMatchesButton = moreMatchesExistOnServer
                                    )
                                } else {
                                    // mutableSetOf keeps insertion order, and that order is the
                                    // display order: each date header followed by that day's
                                    // matches.
                                    val newItems = mutableSetOf<MatchListItem>()
                                    
                                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    val groupedMatches = outcome.data.groupBy { 
                                        // Parsing reads only the leading yyyy-MM-dd part, so
                                        // summaries from the same day share one Date key. groupBy
                                        // keeps keys in order of first appearance. Text that does
                                        // not start with this pattern makes parse throw
                                        // ParseException.
                                        dateFormat.parse(it.gameDateTime)
                                    }
                                    
                                    // Use Calendar for date comparison
                                    val todayCalendar = Calendar.getInstance()
                                    val todayDate = todayCalendar.get(Calendar.DAY_OF_YEAR)
                                    val todayYear = todayCalendar.get(Calendar.YEAR)
                                    
                                    groupedMatches.forEach { (date, matchesForDate) ->
                                        val formattedDate = dateFormat.format(date)
                                        // format(date) just above sets the formatter's calendar to
                                        // this date, so day and year are read from it. Reading it
                                        // before that call would give the previous group's day.
                                        val matchDate = dateFormat.calendar.get(Calendar.DAY_OF_YEAR)
                                        val matchYear = dateFormat.calendar.get(Calendar.YEAR)
                                        
                                        // Example with today as day 100: day 100 gives Today, 99
                                        // gives Yesterday, and 98 down to 93 give NDaysAgo(2)
                                        // through NDaysAgo(7). Day 92, or any day in another year,
                                        // gives Older with the yyyy-MM-dd text.
                                        val relativeDate = when {
                                            matchDate == todayDate && todayYear == matchYear -> RelativeDate.TodayLabel
                                            matchDate == (todayDate - 1) && todayYear == matchYear -> RelativeDate.YesterdayLabel
                                            // up to 7 days back; 0 is today; 1 is yesterday
                                            matchDate in (todayDate - 7)..(todayDate - 2) && todayYear == matchYear -> 
                                                RelativeDate.NDaysAgo(todayCalendar.get(Calendar.DAY_OF_YEAR) - dateFormat.calendar.get(Calendar.DAY_OF_YEAR))
                                            else -> RelativeDate.Older(formattedDate)
                                        }
                                        
                                        // Gives the mean placement of the day, e.g. placements 1,
                                        // 4 and 6 give 11 / 3 = 3.67. The group is never empty,
                                        // because groupBy only creates keys that have members.
                                        // %.2f follows the default locale.
                                        val averagePlacement = matchesForDate.map { it.placement }.let { it.sum().toFloat() / it.size }.let { "%.2f".format(it) }
                                        newItems.add(MatchListItem.DateItem(relativeDate, averagePlacement))
                                        
                                        // Only placements 1 to 3 get their own row color. Every
                                        // other value falls to the last branch.
                                        matchesForDate.forEach { match ->
                                            // Map placement to color: 1st=gold, 2nd=silver, 3rd=bronze, 4th-8th=dark gray
                                            val placementColor = when (match.placement) {
                                                1 -> "#BAA944" // gold
                                                2 -> "#ABABAB" // silver
                                                3 -> "#BD7753" // bronze
                                                else -> "#565D64" // dark gray for 4th-8th
                                            }
                                            newItems.add(
                                                MatchListItem.MatchInfoItem(match, placementColor)
                                            )
                                        }
                                    }
                                    
                                    // Calculate performance chart from last 20 matches
                                    val last20Items = newItems.filterIsInstance<MatchListItem.MatchInfoItem>().take(20)
                                    // The statistics use the first 20 match rows in list order.
                                    // The list is non-empty here because the result had at least
                                    // one match.
                                    val avg = last20Items.map { item -> item.match.placement }.average().let { "%.2f".format(it) }
                                    val firstPlaces = last20Items.map { item -> item.match.placement == 1 }.count { it }
                                    // The win count and the top-four count cover the same rows as
                                    // the average. For example, placements 1, 3 and 6 give 1 win
                                    // and 2 top-four finishes.
                                    val topFour = last20Items.map { item -> item.match.placement <= 4 }.count { it == true }
                                    
                                    // Create placement entries for the last 20 matches
                                    val last20Placements: List<MatchListItem.PerformanceChart.PositionEntry> = last20Items.map { item ->
                                        val placement: Int = item.match.placement
                                        // The chart tiles use a palette of their own. Here 4th
                                        // place has its own color, and 5th and lower share one.
                                        val backgroundHex: String = when (placement) {
                                            1 -> "#BAA944" // gold
                                            2 -> "#ABABAB" // silver
                                            3 -> "#BD7753" // bronze
                                            4 -> "#7D8891" // 4th 
                                            else -> "#151719" // 5th+
                                        }
                                        // Placements 1 to 4 get white text. Any other value takes
                                        // the second color.
                                        val textHex: String = if (placement in 1..4) "#FFFFFF" else "#B3565D64"
                                        MatchListItem.PerformanceChart.PositionEntry(placement, backgroundHex, textHex)
                                    }
                                    
                                    // build performance chart and add remaining matches
                                    val finalList = buildList<MatchListItem> {
                                        add(
                                            MatchListItem.PerformanceChart(
                                                gameCount = last20Items.size,
                                                avgPlace = avg,
                                                wins = firstPlaces,
                                                top = topFour,
                                                positions = last20Placements
                                            )
                                        )
                                        // Appends every header and match row after the chart, in
                                        // the order they were built.
                                        addAll(newItems.filterNot { it is MatchListItem.PerformanceChart })
                                        
                                        // Check if we should show "more matches" button
                                        val shouldShowMoreButton = when (val state = _state.value) {
                                            is ViewState.Content -> state.showMoreMatchesButton
                                            else -> false
                                        }
                                        
                                        // The placeholder goes last. Whether it is added depends
                                        // on the flag in the live state, which an earlier empty
                                        // result may have set from moreMatchesExistOnServer.
                                        if (shouldShowMoreButton) {
                                            add(MatchListItem.PlaceholderItem)
                                        } 
                                    }
                                    
                                    // Copies the state read at the start of this emission, so only
                                    // matches changes. toSet keeps the order of finalList.
                                    _state.value = currentState.copy(
                                        matches = MatchListState.Loaded(finalList.toSet())
                                    )
                                    
                                }
                            }
                            is Outcome.Failure -> {
                                // A failure leaves whatever matches state the screen had,
                                // including Loading.
                                AppLog.log("Error from network: ${outcome.message}")
                                // Keep current state on error
                            }
                        }
                    }
                    else -> {
                        /* Ignore if not in Content state */
                    }
                }
            }
        
        // Collect the flow
        matchesJob = matchesFlow.launchIn(viewModelScope)
    }
