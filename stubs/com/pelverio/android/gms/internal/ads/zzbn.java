package com.pelverio.android.gms.internal.ads;

// Stand-in for the outside library's zzbn: the state words that zzbv mixes in place.
final class zzbn {
	int zzid, zzie, zzif, zzig, zzih, zzii, zzij, zzik, zzil, zzim;
	int zzin, zzio, zziq, zzir, zzis, zzit, zziu, zziv, zziw, zzix;
	int zziy, zziz, zzja, zzjb, zzjc, zzjd, zzje, zzjf, zzjg, zzji;
	int zzjj, zzjk, zzjl, zzjm, zzjn, zzjo, zzjp, zzjq, zzjr, zzjs;
	int zzjt, zzjv, zzjw, zzjy, zzjz, zzka, zzkb, zzkd, zzke, zzkf;
	int zzkh, zzki, zzkj, zzkk, zzkl, zzkm, zzkn, zzko, zzkp, zzkq;
	int zzkr, zzks, zzkt, zzku, zzkv, zzkw, zzkx, zzky, zzkz, zzla;
	int zzlb, zzlc, zzld, zzle, zzlf, zzlg, zzlh, zzlj, zzlk, zzll;
	int zzlm, zzln, zzlo, zzlq, zzlr, zzls, zzlt, zzlu, zzlv, zzlw;
	int zzlx, zzly, zzlz, zzma, zzmb, zzmc, zzmd, zzme, zzmf, zzmg;
	int zzmh, zzmj, zzmk, zzml, zzmm, zzmn, zzmo, zzmp, zzmq, zzmr;
	int zzms, zzmt, zzmu, zzmv, zzmw, zzmx, zzmy, zzmz, zzna, zznb;
	int zznc, zznd, zzne, zznf, zzng, zznh, zzni, zznj, zznk, zznl;
	int zznm, zznn, zzno, zznp, zznq, zznr, zzns, zznt, zznu, zznw;
	int zznx, zzny, zznz, zzoa, zzob, zzoc, zzoe, zzof, zzog, zzoh;
	int zzoi, zzoj, zzok, zzol;
}
