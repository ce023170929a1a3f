/*
 * Static helpers that share no state. They pack two floats into one long and test a packed pair
 * for finite values. They walk node chains through n(), o() and G0(), and map tier strings to
 * AppColors palette values. They also convert item, trait and summoner records between their DTO
 * and model shapes, open URLs in a browser or Custom Tab, and adjust one u_2 range against
 * another. Only a few calls link them: collectLayoutNodes relies on firstModifierNode, and both
 * item converters call themselves for nested entries.
 */
package app.ads.util;

import a2.l_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.ui.platform.s0_2;
import androidx.compose.ui.platform.u0_2;

import app.launch.ActivityLauncher;
import app.lol.model.LOLLeagueSummary;
import app.lol.model.Summoner;
import app.tft.TftSummonerLeague;
import app.tft.comp.Champion;
import app.tft.comp.Item;
import app.theme2.AppColors;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.lol.data.summoner.dtos.LOLLeagueSummaryDto;
import com.solvirex.tacter.tft.lol.data.summoner.dtos.LOLSummonerDto;
import com.solvirex.tacter.tft.lol.model.RankedQueue;
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion;

import i1.c0_2;
import i1.m_2;

import j1.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m1.y_2;

import m2.j_2;

import o1.p_2;
import o1.u_2;

import qj.n_2;

import rj.q_2;
import rj.v_2;

import interop.jo1;

public class ProfileUtilsKt {

	/**
	 * Puts the raw bits of f1 in the high 32 bits and the raw bits of f2 in the low 32 bits of one
	 * long.
	 */
	public static final long packOffsetFloats(float f1, float f2) {
		long theInt = (((long)Float.floatToIntBits(f1)) << 32);
		long theInt2 = Float.floatToIntBits(f2);
		w0.c_2.a_2 offsetCompanion = w0.c_2.b;
		// The mask keeps only f2's low 32 bits. A negative float such as -1.0f has bits
		// 0xBF800000, which widen to 0xFFFFFFFFBF800000 and would overwrite f1's half when OR-ed.
		return (theInt | (theInt2 & 4294967295L));
	}

	/**
	 * Uses the same layout as packOffsetFloats: theFloat1 goes high and theFloat2 goes low, with
	 * the same masking of the low half.
	 */
	public static final long packSizeFloats(float theFloat1, float theFloat2) {
		long theInt = (((long)Float.floatToIntBits(theFloat1)) << 32);

		long theInt2 = Float.floatToIntBits(theFloat2);
		l_2.a_2 sizeCompanion = l_2.b;
		return (theInt | (theInt2 & 4294967295L));
	}

	/**
	 * Starts at node.n(), not at node itself, and follows n() until it yields null. It returns the
	 * first node the predicate accepts, or null if none does. The predicate's result is unboxed,
	 * so it must return a non-null Boolean.
	 */
	public static final f_2 findAncestor(f_2 node, bk.l_2 function1) {
		for (f_2 AD = node.n(); AD != null; AD = AD.n()) {
			if ((Boolean) function1.invoke(AD)) {
				return AD;
			}
		}
		return null;
	}

	/**
	 * Walks the children from node.o() depth-first. A child for which firstModifierNode finds a
	 * y_2 adds that y_2 and is not descended into. A child without one is searched recursively, so
	 * only the nearest matches are collected. Results are appended to the caller's list, and that
	 * same list is returned.
	 */
	public static final List<y_2> collectLayoutNodes(f_2 node, List<y_2> list) {
		androidx.compose.runtime.collection.b_2<f_2> ad = node.o();


		int i = ad.v;
		// The do-while body reads the array before testing the count, so an empty child collection
		// is skipped here.
		if (i > 0) {
			int j = 0;
			Object aarrayOfObject[] = ad.t;
			j = 0;
			do {
				f_2 l1 = (f_2)aarrayOfObject[j];
				y_2 i1 = firstModifierNode(l1);
				if (i1 != null) {
					list.add(i1);
				} else {
					collectLayoutNodes(l1, list);
				}
				j++;
			} while (j < i);
		}
		return list;
	}

	/**
	 * Uppercases the tier so matching ignores case: "gold" becomes "GOLD" and yields
	 * AppColors.palette35. A null league, UNRANKED and any unrecognised tier all end at palette41.
	 */
	public static final long tierToRank(TftSummonerLeague paramLeagueSummary) {

		String localObject5 = null;
		if (paramLeagueSummary  == null)
			localObject5 = null;
		else {
			localObject5 = paramLeagueSummary.tier;
			localObject5 = localObject5.toUpperCase();
			jo1.e(localObject5, "this as java.lang.String).toUpperCase()");
		}

		if ("CHALLENGER".equals(localObject5)) {
			AppColors colors1 = AppColors.INSTANCE;

			return AppColors.palette40;
		} else if ("GRANDMASTER".equals(localObject5)) {
			AppColors localobject1 = AppColors.INSTANCE;

			return AppColors.palette39;
		} else if ("MASTER".equals(localObject5)) {
			AppColors localobject2 = AppColors.INSTANCE;

			return AppColors.palette38;
		} else if ("DIAMOND".equals(localObject5)) {
			AppColors localobject3 = AppColors.INSTANCE;
			return AppColors.palette37;
		} else if ("PLATINUM".equals(localObject5)) {
			AppColors colors2 = AppColors.INSTANCE;

			return AppColors.palette36;
		} else if ("GOLD".equals(localObject5)) {
			AppColors colors3 = AppColors.INSTANCE;

			return AppColors.palette35;
		} else if ("SILVER".equals(localObject5)) {
			AppColors colors4 = AppColors.INSTANCE;

			return AppColors.palette34;
		} else if ("BRONZE".equals(localObject5)) {
			AppColors colors5 = AppColors.INSTANCE;

			return AppColors.palette33;
		} else if ("IRON".equals(localObject5)) {
			AppColors colors6 = AppColors.INSTANCE;

			return AppColors.palette32;
		} else if ("UNRANKED".equals(localObject5)) {
			AppColors colors7 = AppColors.INSTANCE;

			return AppColors.palette41;
		} else {
			AppColors onPositionedModifier_IA = AppColors.INSTANCE;

			return AppColors.palette41;
		}
	}

	/**
	 * Walks from selAD.U.y through G0(), skipping entries that are not y_2 and those whose i0().u
	 * is false. Returns null when the chain ends without a match.
	 */
	public static final y_2 selectableOf(f_2 selAD) {

		jo1.f(selAD, "<this>");

		j1.l_2 localAD = selAD.U.y;
		y_2 candidate;
		for (;;) {
			if (localAD == null) {
				return null;
			}

			if (localAD instanceof y_2) {
				candidate = (y_2)localAD;
				if (candidate.i0().u) {
					return candidate;
				}
			}

			localAD = localAD.G0();
		}
	}

	/**
	 * Does the same walk as selectableOf, but returns the first y_2 whatever its i0().u is.
	 */
	public static final y_2 firstModifierNode(f_2 selAD) {

		jo1.f(selAD, "<this>");

		j1.l_2 localAD = selAD.U.y;
		y_2 candidate;
		for (;;) {
			if (localAD == null) {
				return null;
			}

			if ((localAD instanceof y_2)) {
				candidate = (y_2)localAD;
				return candidate;
			}
			localAD = localAD.G0();

		}
	}



	public static final int sizeOf(ArrayList l) {
		jo1.f(l, "arg0");
		return l.size();
	}



	/**
	 * Returns false only when f, d and c are all null; any one non-null field is enough for true.
	 */
	public static final boolean canUseZipSpec(p_2 spec) {
		jo1.f(spec, "<this>");
		if ((spec.f == null) && (spec.d == null) && (spec.c == null))
			return false;
		else
			return true;
	}

	/**
	 * Returns true only when both floats read from l, first by w0.c_2.c and then by w0.c_2.d, are
	 * neither infinite nor NaN. The second float is read only if the first one passes.
	 */
	public static final boolean isFinitePair(long l)
	{
		int id = 1;
		float coordinate = w0.c_2.c(l);
		if ((!Float.isInfinite(coordinate)) && (!Float.isNaN(coordinate)))
		{
			id = 1;
		}
		else
		{
			id = 0;
		}
		if (id != 0)
		{
			coordinate = w0.c_2.d(l);
			if ((!Float.isInfinite(coordinate)) && (!Float.isNaN(coordinate)))
			{
				id = 1;
			}
			else
			{
				id = 0;
			}
			if (id != 0)
				return true;
		}
		return false;

	}

	/**
	 * The VIEW intent names no component, so the system resolves a handler from the URL.
	 * ActivityLauncher.launchIfExported starts it.
	 */
	public final static void openUrlInBrowser(Context context, String url) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		browserIntent.setData(Uri.parse(url));
		ActivityLauncher.launchIfExported(context, browserIntent, null, 2);
	}

	/**
	 * Wraps the callback in a c_2 together with s0_2.a_5, and chains it onto the given modifier
	 * through V.
	 */
	public static final s0.f_2 onPositioned(s0.f_2 modifier, bk.l_2<? super m_2, n_2> onGloballyPositioned) {
		jo1.f(modifier, "<this>");
		jo1.f(onGloballyPositioned, "onGloballyPositioned");
		bk.l_2<u0_2, n_2> inspectorInfo = s0_2.a_5;
		bk.l_2<u0_2, n_2> positionCallback = s0_2.a_5;
		return modifier.V(new c0_2(onGloballyPositioned, positionCallback));
	}

	public static final void launchCustomTab(Context context, String url) {
		jo1.f(url, "url");
		Uri uri = Uri.parse(url);
		Intent localIntent = new Intent("android.intent.action.VIEW");
		// OR-ing 0xFF000000 forces full alpha, so a resource color of 0x00333333 becomes the
		// opaque 0xFF333333 for the toolbar.
		Integer color = Integer.valueOf(0xFF000000 | n2.a_2.b(context, R.color.darkGray));

		// Custom Tabs treats a VIEW intent as a tab only when the session extra is present, so it
		// is added with a null value if missing.
		if (!localIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
			Bundle localBundle = new Bundle();
			j_2.b(localBundle, "android.support.customtabs.extra.SESSION", null);
			localIntent.putExtras(localBundle);
		}
		localIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

		Bundle localBundle = new Bundle();
		if (color != null)
			localBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.intValue());
		localIntent.putExtras(localBundle);

		localIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
		localIntent.setData(uri);
		Object obj_1 = n2.a_2.a;

		n2.a_2.a_3.b(context, localIntent, null);
	}

	/**
	 * Copies id, pk, name and image URL, then converts each entry of from recursively, so the
	 * whole nested from tree is copied. item.from is iterated without a null check, while a null
	 * traits list stays null.
	 */
	public static final Champion.Item toMatchRecord(Item item)
	{
		jo1.f(item, "<this>");
		long theId = item.id;
		String pk = item.pk;
		String name = item.name;
		String imageUrl = item.imageURL;
		Iterable from = item.from;
		ArrayList from2 = new ArrayList(q_2.Z(from, 10));
		Iterator iterator2 = from.iterator();
		for (;iterator2.hasNext();)
			{
				Item iterator = (Item)iterator2.next();
				from2.add(toMatchRecord(iterator));
			}

		Iterable traits = item.traits;
		ArrayList traitsList = null;
		if (traits == null) {
			traitsList = null;
		} else {
			traitsList = new ArrayList(q_2.Z(traits, 10));
			Iterator traitIterator = traits.iterator();

			while (traitIterator.hasNext()) {
				Item.ItemTrait stackTrait = (Item.ItemTrait)traitIterator.next();
				jo1.f(stackTrait, "<this>");

				long traitTheId = stackTrait.traitId;
				String traitPk = stackTrait.traitPk;
				String traitName = stackTrait.name;
				String iconURL = stackTrait.iconURL;
				Champion.Trait theStackTrait = new Champion.Trait(traitTheId, traitPk, traitName, iconURL);


				traitsList.add(theStackTrait);
			}
		}

		return new Champion.Item(theId, pk, name, imageUrl, from2, traitsList);
	}

	/**
	 * This is the reverse mapping, with asymmetries. The id is narrowed to int, so 4294967297L
	 * becomes 1. A null from becomes v_2.t, while null traits stay null. Fields that Champion.Item
	 * lacks are filled with "" and false.
	 */
	public static final Item toMatchDto(Champion.Item item) {
		jo1.f(item, "<this>");
		ArrayList arrayList;
		ArrayList list;
		int id = (int)item.id;
		String pk = item.pk;
		String name = item.name;
		String imageUri = item.imageUrl;
		Iterable<Champion.Item> from = item.from;
		if (from == null) {
			arrayList = null;
		} else {
			arrayList = new ArrayList(q_2.Z(from, 10));

			Iterator iterator2 = from.iterator();
			while (iterator2.hasNext()) {
				arrayList.add(toMatchDto((Champion.Item)iterator2.next()));
			}
		}
		Object obj1;
		if (arrayList == null) {
			obj1 = v_2.t;
		} else {
			obj1 = arrayList;
		}
		List list2 = v_2.t;
		Iterable<Champion.Trait> traits = item.traits;
		if (traits == null) {
			list = null;
		} else {

			list = new ArrayList(q_2.Z(traits, 10));
			Iterator iterator2 = traits.iterator();

			while (iterator2.hasNext()) {
				Champion.Trait stackTrait = (Champion.Trait)iterator2.next();
				jo1.f(stackTrait, "<this>");
				int traitTheId = (int)stackTrait.id;
				String traitPk = stackTrait.pk;
				String traitName = stackTrait.name;
				String iconURL = stackTrait.imageUrl;
				// pk comes before the id here, unlike the Champion.Trait constructor used in
				// toMatchRecord, and the fifth argument is always "".
				Item.ItemTrait itemTrait = new Item.ItemTrait(traitPk, traitTheId, traitName, iconURL, "");

				Item.ItemTrait theStackTrait = itemTrait;
				list.add(theStackTrait);
			}
		}


		return new Item(id, pk, name, "", imageUri, false, (List)obj1, v_2.t, list, false);
	}

	/**
	 * Maps each league DTO to a LOLLeagueSummary, resolving its queueType through
	 * RankedQueue.Companion.fromValue. The region is resolved through
	 * SummonerRegion.Companion.fromValue. dto.leagues is iterated without a null check, and the
	 * final argument is always false.
	 */
	public static final Summoner toSummonerModel(LOLSummonerDto dto) {
		jo1.f(dto, "<this>");
		String str1 = dto.summonerId;
		String str2 = dto.accountId;
		String str3 = dto.name;
		String str4 = dto.profileIconUrl;
		int num1 = dto.summonerLevel;
		Iterable<LOLLeagueSummaryDto> league =  dto.leagues;

		ArrayList localArrayList = new ArrayList(q_2.Z(league, 10));

		Iterator iterator2 = league.iterator();
		for (;iterator2.hasNext();)
		{
			LOLLeagueSummaryDto o = (LOLLeagueSummaryDto)iterator2.next();
			jo1.f(o, "<this>");
			localArrayList.add(new LOLLeagueSummary(
			RankedQueue.Companion.fromValue(o.queueType),
                        o.tier, o.rank, o.leaguePoints, o.wins, o.losses, o.veteran, o.inactive, o.hotStreak, o.freshBlood));
		}

		SummonerRegion region = SummonerRegion.Companion.fromValue(dto.region);


		String abc = dto.lastCheckedAt;
		return new Summoner(str1, str2, str3, str4, num1, (List)localArrayList, region, abc, false);
	}


	/**
	 * Reads bounds only through u_2. i and c start as u_2.g and u_2.f of theRange, are adjusted by
	 * comparing against outterRange, and are repacked by f.j_2.a(i, c).
	 */
	public static final long clampRange(long theRange, long outterRange) {
		int i = u_2.g(theRange);
		int c = u_2.f(theRange);
		int d = u_2.g(outterRange);
		int c2 = u_2.f(theRange);
		boolean bool1 = false;
		// The overlap flag is set only when u_2.g(outterRange) is below u_2.f(theRange) and
		// u_2.g(theRange) is below u_2.f(outterRange).
		if ((d < c2) && (u_2.g(theRange) < u_2.f(outterRange))) {
			bool1 = true;
		}
		if (bool1) {
			// If u_2.a(outterRange, theRange) holds, both values collapse to u_2.g(outterRange).
			// Otherwise, if u_2.a(theRange, outterRange) holds, only c shrinks by
			// u_2.e(outterRange).
			if (u_2.a(outterRange, theRange)) {
				i = u_2.g(outterRange);
				c = i;
			} else if (u_2.a(theRange, outterRange)) {
				int c6 = u_2.e(outterRange);
				c -= c6;
			} else {
				int d2 = u_2.g(outterRange);
				// Otherwise, if i lies from u_2.g(outterRange) inclusive up to u_2.f(outterRange)
				// exclusive, i moves to u_2.g(outterRange) and c shrinks by u_2.e(outterRange). In
				// any other case c is set to u_2.g(outterRange).
				if ((i < u_2.f(outterRange)) && (d2 <= i)) {
					i = u_2.g(outterRange);
					int c3 = u_2.e(outterRange);
					c -= c3;
				} else {
					c = u_2.g(outterRange);
				}
			}
		} else if (c > u_2.g(outterRange)) {
			// Without overlap, and with c past u_2.g(outterRange), both values shift down by
			// u_2.e(outterRange). Otherwise they pass through unchanged.
			int c5 = u_2.e(outterRange);
			i -= c5;
			int c7 = u_2.e(outterRange);
			c -= c7;
		}
		return f.j_2.a(i, c);
	}

	/**
	 * Returns true for the same reference, including two nulls, or when a non-null first argument
	 * equals the second. A null first argument with a non-null second returns false without
	 * calling equals.
	 */
	public static boolean equalsNullSafe(Object paramObject1, Object paramObject2)
	{
		if (paramObject1 != paramObject2 && (paramObject1 == null || !paramObject1.equals(paramObject2)))
			return false;
		return true;
	}
}
