package app.compositions

import app.draft.SaveCompositionDraft
import com.solvirex.tacter.tft.data.compositions.dtos.ApiCompositionCustomDto
import com.solvirex.tacter.tft.data.compositions.dtos.ApiCompositionCustomResponseDto
import com.solvirex.tacter.tft.data.patch.ApiCurrentPatchDto
import network.TftApiService

class CompositionsNetworkDatasource(private val api: TftApiService) {

    private suspend fun saveCustomCompositionCoroutine(idToken: String, draft: SaveCompositionDraft): String {
        // The current patch is fetched first so the saved composition records its patch id. This
        // costs one extra request before the create call.
        val patchResponse = api.getCurrentPatch(idToken)

        // Blank notes go out as null. A null board leaves boardPositions null; otherwise the whole
        // board becomes one ApiBoardDto in a one-element list.
        val dto = ApiCompositionCustomDto(
            firebaseCompositionIdRef = draft.compPk,
            patchIdRef = patchResponse.patchId,
            compName = draft.name,
            chosenTraitPk = draft.chosenTraitPk,
            howToPlay = draft.notes.ifBlank { null },
            compUnits = draft.champions.map { ApiCompositionCustomDto.ApiCompositionDto(it.pk, it.items.map { it.pk }) },
            boardPositions = draft.board?.let {
                listOf(ApiCompositionCustomDto.ApiBoardDto(it.map { ApiCompositionCustomDto.ApiBoardPositioningDto(ApiCompositionCustomDto.ApiBoardChampionDto(it.championPk), ApiCompositionCustomDto.ApiBoardPositionDto(it.position)) }))
            }
        )
        tn.a_2.a(dto.toString())
        // Returns the server-assigned compositionPk.
        return api.createCustomComposition(idToken, dto).compositionPk
    }
}
