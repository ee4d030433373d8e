/*
 * Maps two-letter uppercase codes to values held as members of the imported region types, all
 * gathered into one read-only map on a single object. Each holder type supplies up to three codes,
 * spread across the alphabet. For example, RegionAcGnPa provides AC, GN and PA, and CardContent
 * provides BJ, JM and SH. The entries run in three passes through the same sequence of holders (AC
 * to GM, GN to OM, PA to ZZ), so one holder's codes sit about eighty entries apart. RegionGfNo,
 * RegionGhNr, RegionGiNu and RegionGmOm each supply only two codes. Callers read the map by code
 * and must cast the result themselves, because the declared value type is Any.
 */
package geo.countries

import region.AlertHolder
import region.BottomSheetState
import region.CardContent
import region.ComposableStubs
import region.DialogHolder
import region.EditPrebookingViewModel
import region.FragmentComponentBound
import region.LoadingState
import region.OnboardingPaymentMethodViewModel
import region.PrebookingPaymentAuthorizationViewModel
import region.RegionAcGnPa
import region.RegionAdGpPe
import region.RegionAeGqPf
import region.RegionAfGrPg
import region.RegionAgGsPh
import region.RegionAiGtPk
import region.RegionAlGuPl
import region.RegionAmGwPm
import region.RegionAoGyPn
import region.RegionAqHkPr
import region.RegionArHnPs
import region.RegionAtHrPt
import region.RegionAuHtPy
import region.RegionAwHuQa
import region.RegionAxIdRe
import region.RegionAzIeRo
import region.RegionBaIlRs
import region.RegionBbImRu
import region.RegionBdInRw
import region.RegionBeIoSa
import region.RegionBfIqSb
import region.RegionBgIsSc
import region.RegionBhItSe
import region.RegionBiJeSg
import region.RegionBoKgSl
import region.RegionBrKiSn
import region.RegionBsKmSo
import region.RegionBtKnSr
import region.RegionBwKwSt
import region.RegionByKySv
import region.RegionBzKzSx
import region.RegionCaLaSz
import region.RegionCdLbTa
import region.RegionCfLcTc
import region.RegionCgLiTd
import region.RegionChLkTf
import region.RegionCiLrTg
import region.RegionCkLsTh
import region.RegionClLtTj
import region.RegionCmLuTk
import region.RegionCnLvTl
import region.RegionCoLyTm
import region.RegionCrMaTn
import region.RegionCvMcTo
import region.RegionCwMdTr
import region.RegionCyMeTt
import region.RegionCzMfTv
import region.RegionDeMgTw
import region.RegionDjMkTz
import region.RegionDkMlUa
import region.RegionDmMmUg
import region.RegionDoMnUs
import region.RegionDzMoUy
import region.RegionEcMqUz
import region.RegionEeMrVa
import region.RegionEgMsVc
import region.RegionEhMtVe
import region.RegionErMuVg
import region.RegionEtMwVu
import region.RegionFiMxWf
import region.RegionFjMyWs
import region.RegionFkMzXk
import region.RegionFoNaYe
import region.RegionFrNcYt
import region.RegionGaNeZa
import region.RegionGbNgZm
import region.RegionGfNo
import region.RegionGhNr
import region.RegionGiNu
import region.RegionGmOm
import region.SwitchContent

/**
 * Holds no mutable state. Its single property is built when the object is first accessed, and
 * every later read returns that same map.
 */
object CountryCodes {

    /**
     * Keys are matched as exact strings, so lookups must use uppercase codes. For example,
     * regionsByCode["US"] returns RegionDoMnUs.US, while regionsByCode["us"] or any code not
     * listed returns null, and getValue with such a key throws NoSuchElementException. The value
     * type is Any because the entries come from unrelated holder types, so a caller needs a cast
     * or type check to use a result. Building the map evaluates every referenced member once,
     * which brings each holder type into use the first time this property is read. The result is a
     * read-only Map that keeps the insertion order written here, so iteration follows the listing
     * below. Adding a code means adding a pair here and the matching member on its holder. If a
     * key appears twice in mapOf, the later value silently replaces the earlier one.
     */
    val regionsByCode: Map<String, Any> = mapOf(
        "AC" to RegionAcGnPa.AC,
        "AD" to RegionAdGpPe.AD,
        "AE" to RegionAeGqPf.AE,
        "AF" to RegionAfGrPg.AF,
        "AG" to RegionAgGsPh.AG,
        "AI" to RegionAiGtPk.AI,
        "AL" to RegionAlGuPl.AL,
        "AM" to RegionAmGwPm.AM,
        "AO" to RegionAoGyPn.AO,
        "AQ" to RegionAqHkPr.AQ,
        "AR" to RegionArHnPs.AR,
        "AT" to RegionAtHrPt.AT,
        "AU" to RegionAuHtPy.AU,
        "AW" to RegionAwHuQa.AW,
        "AX" to RegionAxIdRe.AX,
        "AZ" to RegionAzIeRo.AZ,
        "BA" to RegionBaIlRs.BA,
        "BB" to RegionBbImRu.BB,
        "BD" to RegionBdInRw.BD,
        "BE" to RegionBeIoSa.BE,
        "BF" to RegionBfIqSb.BF,
        "BG" to RegionBgIsSc.BG,
        "BH" to RegionBhItSe.BH,
        "BI" to RegionBiJeSg.BI,
        "BJ" to CardContent.BJ,
        "BL" to OnboardingPaymentMethodViewModel.BL,
        "BM" to SwitchContent.BM,
        "BN" to ComposableStubs.BN,
        "BO" to RegionBoKgSl.BO,
        "BQ" to FragmentComponentBound.BQ,
        "BR" to RegionBrKiSn.BR,
        "BS" to RegionBsKmSo.BS,
        "BT" to RegionBtKnSr.BT,
        "BV" to EditPrebookingViewModel.BV,
        "BW" to RegionBwKwSt.BW,
        "BY" to RegionByKySv.BY,
        "BZ" to RegionBzKzSx.BZ,
        "CA" to RegionCaLaSz.CA,
        "CD" to RegionCdLbTa.CD,
        "CF" to RegionCfLcTc.CF,
        "CG" to RegionCgLiTd.CG,
        "CH" to RegionChLkTf.CH,
        "CI" to RegionCiLrTg.CI,
        "CK" to RegionCkLsTh.CK,
        "CL" to RegionClLtTj.CL,
        "CM" to RegionCmLuTk.CM,
        "CN" to RegionCnLvTl.CN,
        "CO" to RegionCoLyTm.CO,
        "CR" to RegionCrMaTn.CR,
        "CV" to RegionCvMcTo.CV,
        "CW" to RegionCwMdTr.CW,
        "CY" to RegionCyMeTt.CY,
        "CZ" to RegionCzMfTv.CZ,
        "DE" to RegionDeMgTw.DE,
        "DJ" to RegionDjMkTz.DJ,
        "DK" to RegionDkMlUa.DK,
        "DM" to RegionDmMmUg.DM,
        "DO" to RegionDoMnUs.DO,
        "DZ" to RegionDzMoUy.DZ,
        "EC" to RegionEcMqUz.EC,
        "EE" to RegionEeMrVa.EE,
        "EG" to RegionEgMsVc.EG,
        "EH" to RegionEhMtVe.EH,
        "ER" to RegionErMuVg.ER,
        "ES" to BottomSheetState.ES,
        "ET" to RegionEtMwVu.ET,
        "FI" to RegionFiMxWf.FI,
        "FJ" to RegionFjMyWs.FJ,
        "FK" to RegionFkMzXk.FK,
        "FO" to RegionFoNaYe.FO,
        "FR" to RegionFrNcYt.FR,
        "GA" to RegionGaNeZa.GA,
        "GB" to RegionGbNgZm.GB,
        "GD" to LoadingState.GD,
        "GE" to AlertHolder.GE,
        "GF" to RegionGfNo.GF,
        "GG" to PrebookingPaymentAuthorizationViewModel.GG,
        "GH" to RegionGhNr.GH,
        "GI" to RegionGiNu.GI,
        "GL" to DialogHolder.GL,
        "GM" to RegionGmOm.GM,
        "GN" to RegionAcGnPa.GN,
        "GP" to RegionAdGpPe.GP,
        "GQ" to RegionAeGqPf.GQ,
        "GR" to RegionAfGrPg.GR,
        "GS" to RegionAgGsPh.GS,
        "GT" to RegionAiGtPk.GT,
        "GU" to RegionAlGuPl.GU,
        "GW" to RegionAmGwPm.GW,
        "GY" to RegionAoGyPn.GY,
        "HK" to RegionAqHkPr.HK,
        "HN" to RegionArHnPs.HN,
        "HR" to RegionAtHrPt.HR,
        "HT" to RegionAuHtPy.HT,
        "HU" to RegionAwHuQa.HU,
        "ID" to RegionAxIdRe.ID,
        "IE" to RegionAzIeRo.IE,
        "IL" to RegionBaIlRs.IL,
        "IM" to RegionBbImRu.IM,
        "IN" to RegionBdInRw.IN,
        "IO" to RegionBeIoSa.IO,
        "IQ" to RegionBfIqSb.IQ,
        "IS" to RegionBgIsSc.IS,
        "IT" to RegionBhItSe.IT,
        "JE" to RegionBiJeSg.JE,
        "JM" to CardContent.JM,
        "JO" to OnboardingPaymentMethodViewModel.JO,
        "JP" to SwitchContent.JP,
        "KE" to ComposableStubs.KE,
        "KG" to RegionBoKgSl.KG,
        "KH" to FragmentComponentBound.KH,
        "KI" to RegionBrKiSn.KI,
        "KM" to RegionBsKmSo.KM,
        "KN" to RegionBtKnSr.KN,
        "KR" to EditPrebookingViewModel.KR,
        "KW" to RegionBwKwSt.KW,
        "KY" to RegionByKySv.KY,
        "KZ" to RegionBzKzSx.KZ,
        "LA" to RegionCaLaSz.LA,
        "LB" to RegionCdLbTa.LB,
        "LC" to RegionCfLcTc.LC,
        "LI" to RegionCgLiTd.LI,
        "LK" to RegionChLkTf.LK,
        "LR" to RegionCiLrTg.LR,
        "LS" to RegionCkLsTh.LS,
        "LT" to RegionClLtTj.LT,
        "LU" to RegionCmLuTk.LU,
        "LV" to RegionCnLvTl.LV,
        "LY" to RegionCoLyTm.LY,
        "MA" to RegionCrMaTn.MA,
        "MC" to RegionCvMcTo.MC,
        "MD" to RegionCwMdTr.MD,
        "ME" to RegionCyMeTt.ME,
        "MF" to RegionCzMfTv.MF,
        "MG" to RegionDeMgTw.MG,
        "MK" to RegionDjMkTz.MK,
        "ML" to RegionDkMlUa.ML,
        "MM" to RegionDmMmUg.MM,
        "MN" to RegionDoMnUs.MN,
        "MO" to RegionDzMoUy.MO,
        "MQ" to RegionEcMqUz.MQ,
        "MR" to RegionEeMrVa.MR,
        "MS" to RegionEgMsVc.MS,
        "MT" to RegionEhMtVe.MT,
        "MU" to RegionErMuVg.MU,
        "MV" to BottomSheetState.MV,
        "MW" to RegionEtMwVu.MW,
        "MX" to RegionFiMxWf.MX,
        "MY" to RegionFjMyWs.MY,
        "MZ" to RegionFkMzXk.MZ,
        "NA" to RegionFoNaYe.NA,
        "NC" to RegionFrNcYt.NC,
        "NE" to RegionGaNeZa.NE,
        "NG" to RegionGbNgZm.NG,
        "NI" to LoadingState.NI,
        "NL" to AlertHolder.NL,
        "NO" to RegionGfNo.NO,
        "NP" to PrebookingPaymentAuthorizationViewModel.NP,
        "NR" to RegionGhNr.NR,
        "NU" to RegionGiNu.NU,
        "NZ" to DialogHolder.NZ,
        "OM" to RegionGmOm.OM,
        "PA" to RegionAcGnPa.PA,
        "PE" to RegionAdGpPe.PE,
        "PF" to RegionAeGqPf.PF,
        "PG" to RegionAfGrPg.PG,
        "PH" to RegionAgGsPh.PH,
        "PK" to RegionAiGtPk.PK,
        "PL" to RegionAlGuPl.PL,
        "PM" to RegionAmGwPm.PM,
        "PN" to RegionAoGyPn.PN,
        "PR" to RegionAqHkPr.PR,
        "PS" to RegionArHnPs.PS,
        "PT" to RegionAtHrPt.PT,
        "PY" to RegionAuHtPy.PY,
        "QA" to RegionAwHuQa.QA,
        "RE" to RegionAxIdRe.RE,
        "RO" to RegionAzIeRo.RO,
        "RS" to RegionBaIlRs.RS,
        "RU" to RegionBbImRu.RU,
        "RW" to RegionBdInRw.RW,
        "SA" to RegionBeIoSa.SA,
        "SB" to RegionBfIqSb.SB,
        "SC" to RegionBgIsSc.SC,
        "SE" to RegionBhItSe.SE,
        "SG" to RegionBiJeSg.SG,
        "SH" to CardContent.SH,
        "SI" to OnboardingPaymentMethodViewModel.SI,
        "SJ" to SwitchContent.SJ,
        "SK" to ComposableStubs.SK,
        "SL" to RegionBoKgSl.SL,
        "SM" to FragmentComponentBound.SM,
        "SN" to RegionBrKiSn.SN,
        "SO" to RegionBsKmSo.SO,
        "SR" to RegionBtKnSr.SR,
        "SS" to EditPrebookingViewModel.SS,
        "ST" to RegionBwKwSt.ST,
        "SV" to RegionByKySv.SV,
        "SX" to RegionBzKzSx.SX,
        "SZ" to RegionCaLaSz.SZ,
        "TA" to RegionCdLbTa.TA,
        "TC" to RegionCfLcTc.TC,
        "TD" to RegionCgLiTd.TD,
        "TF" to RegionChLkTf.TF,
        "TG" to RegionCiLrTg.TG,
        "TH" to RegionCkLsTh.TH,
        "TJ" to RegionClLtTj.TJ,
        "TK" to RegionCmLuTk.TK,
        "TL" to RegionCnLvTl.TL,
        "TM" to RegionCoLyTm.TM,
        "TN" to RegionCrMaTn.TN,
        "TO" to RegionCvMcTo.TO,
        "TR" to RegionCwMdTr.TR,
        "TT" to RegionCyMeTt.TT,
        "TV" to RegionCzMfTv.TV,
        "TW" to RegionDeMgTw.TW,
        "TZ" to RegionDjMkTz.TZ,
        "UA" to RegionDkMlUa.UA,
        "UG" to RegionDmMmUg.UG,
        "US" to RegionDoMnUs.US,
        "UY" to RegionDzMoUy.UY,
        "UZ" to RegionEcMqUz.UZ,
        "VA" to RegionEeMrVa.VA,
        "VC" to RegionEgMsVc.VC,
        "VE" to RegionEhMtVe.VE,
        "VG" to RegionErMuVg.VG,
        "VN" to BottomSheetState.VN,
        "VU" to RegionEtMwVu.VU,
        "WF" to RegionFiMxWf.WF,
        "WS" to RegionFjMyWs.WS,
        "XK" to RegionFkMzXk.XK,
        "YE" to RegionFoNaYe.YE,
        "YT" to RegionFrNcYt.YT,
        "ZA" to RegionGaNeZa.ZA,
        "ZM" to RegionGbNgZm.ZM,
        "ZW" to LoadingState.ZW,
        "ZZ" to AlertHolder.ZZ
    )
}
