/*
 * Lets DiffUtil compare two favorite lists: rows pair up by summonerId, and a paired row counts as
 * unchanged only when both items are equal.
 */
package players

import androidx.recyclerview.widget.DiffUtil
import favorites.FavoriteSummoner

class SummonerDiffCallback(
  private val oldList: List<FavoriteSummoner>,
  private val newList: List<FavoriteSummoner>
) : DiffUtil.Callback() {
  override fun getOldListSize() = oldList.size

  override fun getNewListSize() = newList.size

  override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    // When only a summoner's details change, it keeps its row and shows as changed, not removed
    // and reinserted.
    return oldList[oldItemPosition].summonerId == newList[newItemPosition].summonerId
  }

  override fun areContentsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    return oldList[oldItemPosition] == newList[newItemPosition]
  }
}
