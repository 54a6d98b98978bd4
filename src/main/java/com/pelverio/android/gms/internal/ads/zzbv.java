/*
 * Runs one fixed sequence of bitwise AND, OR, AND-NOT and XOR steps over the fields of a zzbn
 * object that is passed to the constructor and kept by reference, so every change lands in that
 * shared object. zza has no branches or loops, so its effect depends only on the field values at
 * entry. Many fields serve as scratch registers that are overwritten several times, while others
 * are XOR-updated with a freshly built term and then feed the terms after them. The statement
 * order is therefore part of the function: moving a line changes which value each later read sees.
 */
package com.pelverio.android.gms.internal.ads;

/**
 * Implements zzbp by acting on one zzbn. The class has no field besides that reference, so two
 * instances built over the same zzbn write into the same fields.
 */
final class zzbv implements zzbp {
    /**
     * The zzbn whose fields zza reads and rewrites. It is set once in the constructor and is
     * final, so every call works on the same object.
     */
    private final zzbn zzpr;

    /**
     * Stores the given reference without checking it. A null here would make zza throw a
     * NullPointerException at its first field access.
     */
    zzbv(zzbn state) {
        this.zzpr = state;
    }

    // Mixes the shared state words in place; the byte arrays are not read.
    @Override
    public final void zza(byte[] first, byte[] second) {
        // The first block uses only zzjg, zzjw, zzke and zzmc. Example with low bits zzjg = 1100
        // and zzjw = 1010: ~zzjw ends in 0101, so zzmr = 0100, the bits of zzjg that zzjw lacks.
        // The next step XORs that value into zznw before zzmr is reused.
        this.zzpr.zzmr = this.zzpr.zzjg & ~this.zzpr.zzjw;
        this.zzpr.zznw ^= this.zzpr.zzmr;
        // zzmr is overwritten right after zznw consumed its first value. Moving this line above
        // the previous one would XOR the wrong term into zznw.
        this.zzpr.zzmr = this.zzpr.zzke | this.zzpr.zzjw;
        this.zzpr.zzmr ^= this.zzpr.zzmc;
        // zzln = zzjw ^ zzjg is the base for two terms: zzno adds zzke by XOR, and zzlc keeps the
        // zzln bits that zzke lacks. With zzjw = 1010, zzjg = 1100 and zzke = 0011, zzln = 0110,
        // zzno = 0101 and zzlc = 0100.
        this.zzpr.zzln = this.zzpr.zzjw ^ this.zzpr.zzjg;
        this.zzpr.zzno = this.zzpr.zzln ^ this.zzpr.zzke;
        this.zzpr.zzlc = this.zzpr.zzln & ~this.zzpr.zzke;
        // zznm holds the bits shared by zzjw and zzjg. The next two steps compute (zznm & ~zzke) ^
        // zznm, which equals zznm & zzke. Where zzke is 1 the masked term is 0 and the XOR
        // restores zznm's bit; where zzke is 0 both terms match and cancel. Example: zznm = 1000,
        // zzke = 0011 gives 1000, then 0000.
        this.zzpr.zznm = this.zzpr.zzjw & this.zzpr.zzjg;
        this.zzpr.zznn = this.zzpr.zznm & ~this.zzpr.zzke;
        this.zzpr.zznn ^= this.zzpr.zznm;
        // zzog and zzml both start from zzke | zznm. Only zzog is XORed with zzmc; zzml stays the
        // plain OR until it is widened with zzjo further down.
        this.zzpr.zzog = this.zzpr.zzke | this.zzpr.zznm;
        this.zzpr.zzog ^= this.zzpr.zzmc;
        this.zzpr.zzml = this.zzpr.zzke | this.zzpr.zznm;
        // zzmd = zzjg & ~zznm reduces to zzjg & ~zzjw, because zznm = zzjw & zzjg. It seeds zzks
        // and is read again when zzlx is built.
        this.zzpr.zzmd = this.zzpr.zzjg & ~this.zzpr.zznm;
        this.zzpr.zzks = this.zzpr.zzke | this.zzpr.zzmd;
        this.zzpr.zzks ^= this.zzpr.zzmc;
        // zzol and zznc both start from zznm & ~zzke, recomputed for each. They differ only in the
        // final XOR: zzol takes zzjw and zznc takes zzjg.
        this.zzpr.zzol = this.zzpr.zznm & ~this.zzpr.zzke;
        this.zzpr.zzol ^= this.zzpr.zzjw;
        this.zzpr.zznc = this.zzpr.zznm & ~this.zzpr.zzke;
        this.zzpr.zznc ^= this.zzpr.zzjg;
        // A second block starts on zzjl, zzly, zzlz, zzkb and zzif, reusing zzkx as scratch. zzlh
        // keeps only the bits of its old value where zzjl is 0, then takes zzly.
        this.zzpr.zzlh &= ~this.zzpr.zzjl;
        this.zzpr.zzlh ^= this.zzpr.zzly;
        this.zzpr.zzkx |= this.zzpr.zzjl;
        this.zzpr.zzkx ^= this.zzpr.zzlz;
        // zzkx is replaced by zzkb & ~zzkx. Its previous value (old zzkx ORed with zzjl, then
        // XORed with zzlz) serves only as a mask that clears bits of zzkb. The result, after XOR
        // with zzlh, is folded into zzik.
        this.zzpr.zzkx = this.zzpr.zzkb & ~this.zzpr.zzkx;
        this.zzpr.zzkx ^= this.zzpr.zzlh;
        this.zzpr.zzik ^= this.zzpr.zzkx;
        // zzkx is reused as a fresh temporary. The XOR chain below carries it through zzng, zzky
        // and zzlk into zzjc, and each link XORs in the updated value of the link before it.
        this.zzpr.zzkx = this.zzpr.zzjd & this.zzpr.zzjl;
        this.zzpr.zzkx ^= this.zzpr.zzif;
        this.zzpr.zzng ^= this.zzpr.zzkx;
        this.zzpr.zzky ^= this.zzpr.zzng;
        this.zzpr.zzlk ^= this.zzpr.zzky;
        this.zzpr.zzjc ^= this.zzpr.zzlk;
        // These reads rely on zzjc having just been updated. zzng = (zzjc | zziu) ^ zziu reduces
        // to zzjc & ~zziu, because the XOR clears every bit where zziu is 1. With zzjc = 0110 and
        // zziu = 0011 it gives 0100, which is then masked by zzjk and by the complement of zzim.
        this.zzpr.zzlk = this.zzpr.zziu & ~this.zzpr.zzjc;
        this.zzpr.zzky = this.zzpr.zzjc | this.zzpr.zziu;
        this.zzpr.zzng = this.zzpr.zzjc | this.zzpr.zziu;
        this.zzpr.zzng ^= this.zzpr.zziu;
        this.zzpr.zzng = this.zzpr.zzjk & ~this.zzpr.zzng;
        this.zzpr.zzng &= ~this.zzpr.zzim;
        // zzmf gains the new zzjc bits here. It is XORed with zzoc further down, after zzoc has
        // been rebuilt.
        this.zzpr.zzmf |= this.zzpr.zzjc;
        // zzmq drops the bits set in zzjl, takes zzoc and is folded into zznf, which is then
        // folded into zzki. After that, zznf is reused as zzki & zzjs, so the new zzki must
        // already be in place.
        this.zzpr.zzmq &= ~this.zzpr.zzjl;
        this.zzpr.zzmq ^= this.zzpr.zzoc;
        this.zzpr.zznf ^= this.zzpr.zzmq;
        this.zzpr.zzki ^= this.zzpr.zznf;
        this.zzpr.zznf = this.zzpr.zzki & this.zzpr.zzjs;
        // zznu is XORed with zzki & zzjs, widened by zzig and XORed with zzki. It is then held
        // until it joins zzkx much further down.
        this.zzpr.zznu ^= this.zzpr.zznf;
        this.zzpr.zznu |= this.zzpr.zzig;
        this.zzpr.zznu ^= this.zzpr.zzki;
        // (zzjk & zznf) ^ zznf equals zznf & ~zzjk: a bit of zznf survives only where zzjk is 0.
        // Example: zznf = 1010 and zzjk = 0110 give 0010, then 1000.
        this.zzpr.zzmq = this.zzpr.zzjk & this.zzpr.zznf;
        this.zzpr.zzmq ^= this.zzpr.zznf;
        // zzmb takes that term and is widened by zzjc. A further XOR with zzkx follows before zzmb
        // is folded into zzlg.
        this.zzpr.zzmb ^= this.zzpr.zzmq;
        this.zzpr.zzmb |= this.zzpr.zzjc;
        // zzmq is rebuilt as zzjs & ~zznf. zzoc and zzkx get the same value, zzjk & ~zzmq, as
        // separate copies because they continue differently: zzoc is later XORed with zzkr, while
        // zzkx is masked by zzig at once.
        this.zzpr.zzmq = this.zzpr.zzjs & ~this.zzpr.zznf;
        this.zzpr.zzoc = this.zzpr.zzjk & ~this.zzpr.zzmq;
        this.zzpr.zzkx = this.zzpr.zzjk & ~this.zzpr.zzmq;
        this.zzpr.zzkx = this.zzpr.zzig & ~this.zzpr.zzkx;
        // zzlh now holds zzmq ^ zzjk. It is read twice further down, each time XORed into a
        // rebuilt zzoc.
        this.zzpr.zzlh = this.zzpr.zzmq ^ this.zzpr.zzjk;
        // zzlz = zzjs & ~zzki & zzjk, the zzjk and zzjs bits that the new zzki lacks. zzly then
        // keeps the zzig bits outside that set.
        this.zzpr.zzlz = this.zzpr.zzjs & ~this.zzpr.zzki;
        this.zzpr.zzlz &= this.zzpr.zzjk;
        this.zzpr.zzly = this.zzpr.zzig & ~this.zzpr.zzlz;
        // zzms takes zzki and seeds zzkz. zzkz is widened by zzig and zzjc, XORed with zzms and
        // widened by zzka. zzms is then reused as zzjk & zzki.
        this.zzpr.zzms ^= this.zzpr.zzki;
        this.zzpr.zzkz = this.zzpr.zzms | this.zzpr.zzig;
        this.zzpr.zzkz |= this.zzpr.zzjc;
        this.zzpr.zzkz ^= this.zzpr.zzms;
        this.zzpr.zzkz |= this.zzpr.zzka;
        this.zzpr.zzms = this.zzpr.zzjk & this.zzpr.zzki;
        this.zzpr.zzkh = this.zzpr.zzms & ~this.zzpr.zzig;
        // zzmx serves as a temporary twice here. First it holds zzki & ~zzjs, which is folded into
        // zzob. Then it holds zzig & zzob widened by zzjc, kept until the rebuilt zzoc is XORed
        // into it.
        this.zzpr.zzmx = this.zzpr.zzki & ~this.zzpr.zzjs;
        this.zzpr.zzob ^= this.zzpr.zzmx;
        this.zzpr.zzmx = this.zzpr.zzig & this.zzpr.zzob;
        this.zzpr.zzmx |= this.zzpr.zzjc;
        // zznl = zzki | zzjs is folded into zzkr, whose new value goes into zzkx and then zzmb.
        // zznl itself is read again by zzly and by the rebuilt zzmx.
        this.zzpr.zznl = this.zzpr.zzki | this.zzpr.zzjs;
        this.zzpr.zzkr ^= this.zzpr.zznl;
        this.zzpr.zzkx ^= this.zzpr.zzkr;
        this.zzpr.zzmb ^= this.zzpr.zzkx;
        this.zzpr.zzly ^= this.zzpr.zznl;
        this.zzpr.zzly &= ~this.zzpr.zzjc;
        // zzkx and zzkr are reused. zzkx = zzig & ~zzki waits for zznr. zzkr becomes zzki ^ zzjs,
        // the term that zzlg, zznq, zzoc, zzmx and zznr all draw from.
        this.zzpr.zzkx = this.zzpr.zzig & ~this.zzpr.zzki;
        this.zzpr.zzkr = this.zzpr.zzki ^ this.zzpr.zzjs;
        // zzlg is built in eight steps that alternate masks (zzjk, zzig, zzjc) with XORs (zzmq,
        // zzms, zzkh), then an OR with zzka and an XOR with zzmb. The finished value is folded
        // into zzme. Each step reads the one before it.
        this.zzpr.zzlg = this.zzpr.zzjk & this.zzpr.zzkr;
        this.zzpr.zzlg ^= this.zzpr.zzmq;
        this.zzpr.zzlg = this.zzpr.zzig & ~this.zzpr.zzlg;
        this.zzpr.zzlg ^= this.zzpr.zzms;
        this.zzpr.zzlg &= ~this.zzpr.zzjc;
        this.zzpr.zzlg ^= this.zzpr.zzkh;
        this.zzpr.zzlg |= this.zzpr.zzka;
        this.zzpr.zzlg ^= this.zzpr.zzmb;
        this.zzpr.zzme ^= this.zzpr.zzlg;
        this.zzpr.zznq ^= this.zzpr.zzkr;
        this.zzpr.zznq ^= this.zzpr.zzig;
        // zzoc is rebuilt three times from zzkr, each time with a different mask and target. The
        // first result goes into zzmf, the second into zzly and the third into zzmx.
        this.zzpr.zzoc ^= this.zzpr.zzkr;
        this.zzpr.zzoc &= ~this.zzpr.zzig;
        this.zzpr.zzoc ^= this.zzpr.zzlh;
        this.zzpr.zzmf ^= this.zzpr.zzoc;
        this.zzpr.zzoc = this.zzpr.zzig & this.zzpr.zzkr;
        this.zzpr.zzoc ^= this.zzpr.zzlh;
        this.zzpr.zzly ^= this.zzpr.zzoc;
        this.zzpr.zzoc = this.zzpr.zzjk & this.zzpr.zzkr;
        this.zzpr.zzoc ^= this.zzpr.zznf;
        this.zzpr.zzoc |= this.zzpr.zzig;
        this.zzpr.zzoc ^= this.zzpr.zzob;
        this.zzpr.zzmx ^= this.zzpr.zzoc;
        this.zzpr.zzmx &= ~this.zzpr.zzka;
        this.zzpr.zzmx ^= this.zzpr.zzmf;
        this.zzpr.zzid ^= this.zzpr.zzmx;
        // zzmx restarts as zzjk & ~zzkr and collects zznl, zzig, zzlz, zzjc and zznq. It is then
        // added into zzkz, which is folded into zzir.
        this.zzpr.zzmx = this.zzpr.zzjk & ~this.zzpr.zzkr;
        this.zzpr.zzmx ^= this.zzpr.zznl;
        this.zzpr.zzmx |= this.zzpr.zzig;
        this.zzpr.zzmx ^= this.zzpr.zzlz;
        this.zzpr.zzmx &= ~this.zzpr.zzjc;
        this.zzpr.zzmx ^= this.zzpr.zznq;
        this.zzpr.zzkz ^= this.zzpr.zzmx;
        this.zzpr.zzir ^= this.zzpr.zzkz;
        // zznr takes zzkr and joins zzkx, which still holds zzig & ~zzki. After masks with zzjc
        // and zzka and XORs with zznu and zzly, the result goes into zzjn. The next step reads the
        // new zzjn.
        this.zzpr.zznr ^= this.zzpr.zzkr;
        this.zzpr.zzkx ^= this.zzpr.zznr;
        this.zzpr.zzkx |= this.zzpr.zzjc;
        this.zzpr.zzkx ^= this.zzpr.zznu;
        this.zzpr.zzkx |= this.zzpr.zzka;
        this.zzpr.zzkx ^= this.zzpr.zzly;
        this.zzpr.zzjn ^= this.zzpr.zzkx;
        this.zzpr.zzkx = this.zzpr.zzij | this.zzpr.zzjn;
        // zzkk is ORed with zznd and XORed with zziv before being folded into zzjz. The new zzjz
        // is the mask for the next several terms.
        this.zzpr.zzkk |= this.zzpr.zznd;
        this.zzpr.zzkk ^= this.zzpr.zziv;
        this.zzpr.zzjz ^= this.zzpr.zzkk;
        this.zzpr.zzkv &= this.zzpr.zzjz;
        this.zzpr.zzkv ^= this.zzpr.zzmw;
        // Here, and in the matching steps for zzne, zzls, zzmg and zzmo, the field's old value
        // serves only as a mask: the new value is the bits of zzjz where the old one was 0.
        // Example: zzjz = 1110 and old zznx = 0101 give 1010 before the XOR with zzmv.
        this.zzpr.zznx = this.zzpr.zzjz & ~this.zzpr.zznx;
        this.zzpr.zznx ^= this.zzpr.zzmv;
        this.zzpr.zznx &= ~this.zzpr.zzll;
        this.zzpr.zzne = this.zzpr.zzjz & ~this.zzpr.zzne;
        this.zzpr.zzne ^= this.zzpr.zzoa;
        this.zzpr.zzls = this.zzpr.zzjz & ~this.zzpr.zzls;
        this.zzpr.zzls ^= this.zzpr.zzmn;
        this.zzpr.zzls |= this.zzpr.zzll;
        this.zzpr.zzls ^= this.zzpr.zzkv;
        // zzjo is XOR-updated with zzls and then drives much of what follows. zzls is reused as a
        // temporary at once, so any step that needs the old zzls has to stay above this line.
        this.zzpr.zzjo ^= this.zzpr.zzls;
        this.zzpr.zzls = this.zzpr.zzjo | this.zzpr.zzmc;
        this.zzpr.zzls ^= this.zzpr.zzoe;
        this.zzpr.zzls = this.zzpr.zzik & ~this.zzpr.zzls;
        // zzno, set near the top as zzln ^ zzke, now takes the new zzjo as well.
        this.zzpr.zzno ^= this.zzpr.zzjo;
        // zzoe = (zzjo & ~zznt) ^ zznn. zzkv = (zzoe & zzik) ^ zzoe reduces to zzoe & ~zzik and is
        // then replaced by zzkm & ~zzkv.
        this.zzpr.zzoe = this.zzpr.zzjo & ~this.zzpr.zznt;
        this.zzpr.zzoe ^= this.zzpr.zznn;
        this.zzpr.zzkv = this.zzpr.zzoe & this.zzpr.zzik;
        this.zzpr.zzkv ^= this.zzpr.zzoe;
        this.zzpr.zzkv = this.zzpr.zzkm & ~this.zzpr.zzkv;
        // zzml, zzog and zzmr take the new zzjo in three ways: an OR, an AND-NOT of zzjo, and zzjo
        // & ~old value. zzog is masked by zzik before zzmr is XORed into it.
        this.zzpr.zzml |= this.zzpr.zzjo;
        this.zzpr.zzml ^= this.zzpr.zzlc;
        this.zzpr.zzml &= this.zzpr.zzik;
        this.zzpr.zzog &= ~this.zzpr.zzjo;
        this.zzpr.zzog ^= this.zzpr.zzlo;
        this.zzpr.zzog = this.zzpr.zzik & ~this.zzpr.zzog;
        this.zzpr.zzmr = this.zzpr.zzjo & ~this.zzpr.zzmr;
        this.zzpr.zzmr ^= this.zzpr.zznt;
        this.zzpr.zzog ^= this.zzpr.zzmr;
        // zzof, zznn and zzls are combined with zzkm and zzik. The sum is folded into zzif, and
        // the following steps read that new zzif.
        this.zzpr.zzof &= ~this.zzpr.zzjo;
        this.zzpr.zzof ^= this.zzpr.zzke;
        this.zzpr.zzls ^= this.zzpr.zzof;
        this.zzpr.zzls &= this.zzpr.zzkm;
        this.zzpr.zznn &= ~this.zzpr.zzjo;
        this.zzpr.zznn ^= this.zzpr.zznm;
        this.zzpr.zznn = this.zzpr.zzik & ~this.zzpr.zznn;
        this.zzpr.zznn ^= this.zzpr.zzno;
        this.zzpr.zzls ^= this.zzpr.zznn;
        this.zzpr.zzif ^= this.zzpr.zzls;
        // Four terms on zzni and zzif. zzls, zznn and zzof all hold zzni | zzif, zzno = zzni &
        // ~zzif, and zzmr reduces to zzif & ~zzni because the XOR clears zzni's bits. With zzni =
        // 1100 and zzif = 1010: the OR is 1110, zzno = 0100 and zzmr = 0010. The three equal
        // copies are kept apart because each later takes a different update.
        this.zzpr.zzls = this.zzpr.zzni | this.zzpr.zzif;
        this.zzpr.zznn = this.zzpr.zzni | this.zzpr.zzif;
        this.zzpr.zzno = this.zzpr.zzni & ~this.zzpr.zzif;
        this.zzpr.zzof = this.zzpr.zzni | this.zzpr.zzif;
        this.zzpr.zzmr = this.zzpr.zzif | this.zzpr.zzni;
        this.zzpr.zzmr ^= this.zzpr.zzni;
        // zzmc and zzks are widened with zzjo. zzmc then takes zznw, which was set in the first
        // block, so that block must run first.
        this.zzpr.zzmc |= this.zzpr.zzjo;
        this.zzpr.zzmc ^= this.zzpr.zznw;
        this.zzpr.zzks |= this.zzpr.zzjo;
        this.zzpr.zzks ^= this.zzpr.zznt;
        this.zzpr.zzml ^= this.zzpr.zzks;
        this.zzpr.zzks = this.zzpr.zziy & ~this.zzpr.zzjo;
        this.zzpr.zznt &= ~this.zzpr.zzjo;
        this.zzpr.zznt ^= this.zzpr.zzol;
        // zzol starts as zzjo | zzii, and zznw and zzlo are both taken as zziy & zzol. Only then
        // is zzol narrowed to zzjo & ~zzii, because (zzjo | zzii) & ~zzii drops the zzii bits.
        // Swapping the narrowing with the two copies would change both.
        this.zzpr.zzol = this.zzpr.zzjo | this.zzpr.zzii;
        this.zzpr.zznw = this.zzpr.zziy & this.zzpr.zzol;
        this.zzpr.zzlo = this.zzpr.zziy & this.zzpr.zzol;
        this.zzpr.zzol &= ~this.zzpr.zzii;
        this.zzpr.zznw ^= this.zzpr.zzol;
        // zznw = zzjg & ~zznw, so at this point its bits are a subset of zzjg.
        this.zzpr.zznw = this.zzpr.zzjg & ~this.zzpr.zznw;
        // zzol, zzoe and zzmn are reset from zziy, zzjo and zzii. zzma takes the zzlo term and is
        // masked by zzlj.
        this.zzpr.zzol = this.zzpr.zziy & ~this.zzpr.zzjo;
        this.zzpr.zzoe = this.zzpr.zziy & this.zzpr.zzjo;
        this.zzpr.zzmn = this.zzpr.zzii & ~this.zzpr.zzjo;
        this.zzpr.zzlo ^= this.zzpr.zzmn;
        this.zzpr.zzma ^= this.zzpr.zzlo;
        this.zzpr.zzma &= this.zzpr.zzlj;
        this.zzpr.zzmn &= this.zzpr.zziy;
        this.zzpr.zzmn ^= this.zzpr.zzii;
        this.zzpr.zzlo = this.zzpr.zzjo & this.zzpr.zzii;
        this.zzpr.zzoe ^= this.zzpr.zzlo;
        this.zzpr.zzoe = this.zzpr.zzjg & ~this.zzpr.zzoe;
        this.zzpr.zzoe ^= this.zzpr.zzmn;
        // zzoa = (zzjg & ~(zziy & zzlo)) ^ zzmt, and it goes into zzma.
        this.zzpr.zzoa = this.zzpr.zziy & this.zzpr.zzlo;
        this.zzpr.zzoa = this.zzpr.zzjg & ~this.zzpr.zzoa;
        this.zzpr.zzoa ^= this.zzpr.zzmt;
        this.zzpr.zzma ^= this.zzpr.zzoa;
        // zzma | zzmu is taken into zzoa before zzma is narrowed to zzma & zzmu. Swapping the two
        // steps would leave zzoa equal to zzmu, since (zzma & zzmu) | zzmu is just zzmu.
        this.zzpr.zzoa = this.zzpr.zzma | this.zzpr.zzmu;
        this.zzpr.zzma &= this.zzpr.zzmu;
        // zzmt and zzmv both start as zziy & ~zzlo. zzmt is masked into zzjg. zzmv takes zzjo and
        // goes into zzlv, which is then replaced by zzlj & ~zzlv.
        this.zzpr.zzmt = this.zzpr.zziy & ~this.zzpr.zzlo;
        this.zzpr.zzmt = this.zzpr.zzjg & ~this.zzpr.zzmt;
        this.zzpr.zzmv = this.zzpr.zziy & ~this.zzpr.zzlo;
        this.zzpr.zzmv ^= this.zzpr.zzjo;
        this.zzpr.zzlv ^= this.zzpr.zzmv;
        this.zzpr.zzlv = this.zzpr.zzlj & ~this.zzpr.zzlv;
        // zzol takes zzlo and feeds zzmv. It is then narrowed to zzjg, combined with zzks, masked
        // by zzlj and XORed with zzoe; that final value goes into zznw and zzlv.
        this.zzpr.zzol ^= this.zzpr.zzlo;
        this.zzpr.zzmv = this.zzpr.zzjg & this.zzpr.zzol;
        this.zzpr.zzmv ^= this.zzpr.zzmn;
        this.zzpr.zzmv = this.zzpr.zzlj & ~this.zzpr.zzmv;
        this.zzpr.zzol &= this.zzpr.zzjg;
        // zzlo becomes zzii & ~zzlo, then (zziy & ~zzlo) ^ zzjo. Each form is consumed right after
        // it is made: the first by zzks, the second by zznw and zzmt.
        this.zzpr.zzlo = this.zzpr.zzii & ~this.zzpr.zzlo;
        this.zzpr.zzks ^= this.zzpr.zzlo;
        this.zzpr.zzol ^= this.zzpr.zzks;
        this.zzpr.zzol = this.zzpr.zzlj & ~this.zzpr.zzol;
        this.zzpr.zzol ^= this.zzpr.zzoe;
        this.zzpr.zzlo = this.zzpr.zziy & ~this.zzpr.zzlo;
        this.zzpr.zzlo ^= this.zzpr.zzjo;
        this.zzpr.zznw ^= this.zzpr.zzlo;
        // zzlv takes zznw, then meets zzmu twice: by OR to form the new zznw, and by AND for
        // itself. The OR comes first so zznw sees the full zzlv. zznw then absorbs zzol and zzjz,
        // and zzof becomes the bits of zznw outside zzni | zzif.
        this.zzpr.zzlv ^= this.zzpr.zznw;
        this.zzpr.zznw = this.zzpr.zzlv | this.zzpr.zzmu;
        this.zzpr.zznw ^= this.zzpr.zzol;
        this.zzpr.zznw ^= this.zzpr.zzjz;
        this.zzpr.zzof = this.zzpr.zznw & ~this.zzpr.zzof;
        this.zzpr.zzlv &= this.zzpr.zzmu;
        this.zzpr.zzlv ^= this.zzpr.zzol;
        // zzjl is folded with zzlv. zzlv is then reused as zzmr & ~zzjl, where zzmr still holds
        // zzif & ~zzni.
        this.zzpr.zzjl ^= this.zzpr.zzlv;
        this.zzpr.zzlv = this.zzpr.zzmr & ~this.zzpr.zzjl;
        // zzmt, zzmv and zzma chain into zzkd. zzoa (zzma | zzmu from above) takes zzmv and goes
        // into zzkn.
        this.zzpr.zzmt ^= this.zzpr.zzlo;
        this.zzpr.zzmv ^= this.zzpr.zzmt;
        this.zzpr.zzma ^= this.zzpr.zzmv;
        this.zzpr.zzkd ^= this.zzpr.zzma;
        this.zzpr.zzoa ^= this.zzpr.zzmv;
        this.zzpr.zzkn ^= this.zzpr.zzoa;
        // (zzkn & ~zzid) ^ zzid reduces to zzkn | zzid: where zzid is 1 the XOR sets the bit, and
        // elsewhere zzkn's bit passes. Example: zzkn = 0110 and zzid = 0011 give 0100, then 0111.
        this.zzpr.zzoa = this.zzpr.zzkn & ~this.zzpr.zzid;
        this.zzpr.zzoa ^= this.zzpr.zzid;
        this.zzpr.zzmv = this.zzpr.zzkn & this.zzpr.zzid;
        // zzln and zzlx follow a similar shape: an OR with zzjo, an XOR with a first-block term, a
        // mask into zzik, then more XOR and masking. zzln reaches zziz through zzkv, and zzlx goes
        // into zzih.
        this.zzpr.zzln |= this.zzpr.zzjo;
        this.zzpr.zzln ^= this.zzpr.zznc;
        this.zzpr.zzln = this.zzpr.zzik & ~this.zzpr.zzln;
        this.zzpr.zzln ^= this.zzpr.zznt;
        this.zzpr.zzkv ^= this.zzpr.zzln;
        this.zzpr.zziz ^= this.zzpr.zzkv;
        this.zzpr.zzlx |= this.zzpr.zzjo;
        this.zzpr.zzlx ^= this.zzpr.zzlc;
        this.zzpr.zzlx = this.zzpr.zzik & ~this.zzpr.zzlx;
        this.zzpr.zzlx ^= this.zzpr.zzmd;
        this.zzpr.zzlx = this.zzpr.zzkm & ~this.zzpr.zzlx;
        this.zzpr.zzlx ^= this.zzpr.zzml;
        this.zzpr.zzih ^= this.zzpr.zzlx;
        // Terms on the new zzih and zzix. zzlx holds the bits in both; zzml and zzkv the bits only
        // in zzix; zzmd and zzma the bits only in zzih; zznt the bits in exactly one; zznc the
        // bits in either. With zzih = 1100 and zzix = 1010 these are 1000, 0010, 0100, 0110 and
        // 1110.
        this.zzpr.zzlx = this.zzpr.zzih & this.zzpr.zzix;
        this.zzpr.zzml = this.zzpr.zzix & ~this.zzpr.zzlx;
        this.zzpr.zzmd = this.zzpr.zzih & ~this.zzpr.zzix;
        this.zzpr.zzlc = this.zzpr.zzmd & ~this.zzpr.zzjn;
        this.zzpr.zzkv = this.zzpr.zzix & ~this.zzpr.zzih;
        this.zzpr.zzln = this.zzpr.zzjn & this.zzpr.zzkv;
        this.zzpr.zznt = this.zzpr.zzih ^ this.zzpr.zzix;
        this.zzpr.zznc = this.zzpr.zzix | this.zzpr.zzih;
        this.zzpr.zzma = this.zzpr.zznc & ~this.zzpr.zzix;
        // zznm, set at the top as zzjw & zzjg, now collects zzjo, zzmm, zzik, zzmc, zzkm and zzog
        // before going into zzit.
        this.zzpr.zznm |= this.zzpr.zzjo;
        this.zzpr.zznm ^= this.zzpr.zzmm;
        this.zzpr.zznm &= this.zzpr.zzik;
        this.zzpr.zznm ^= this.zzpr.zzmc;
        this.zzpr.zznm &= this.zzpr.zzkm;
        this.zzpr.zznm ^= this.zzpr.zzog;
        this.zzpr.zzit ^= this.zzpr.zznm;
        // zzmg and zzmk are built from zzjz while it still holds the value given by zzkk. Later
        // steps overwrite zzjz, so these steps must stay above them.
        this.zzpr.zzmg = this.zzpr.zzjz & ~this.zzpr.zzmg;
        this.zzpr.zzmg ^= this.zzpr.zziq;
        this.zzpr.zzmg |= this.zzpr.zzll;
        this.zzpr.zzmk &= this.zzpr.zzjz;
        this.zzpr.zzmk ^= this.zzpr.zzmj;
        this.zzpr.zznx ^= this.zzpr.zzmk;
        // zzis takes zznx. zznx is then reused as zzis ^ zzjq and feeds zzmk and zzkw.
        this.zzpr.zzis ^= this.zzpr.zznx;
        this.zzpr.zznx = this.zzpr.zzis ^ this.zzpr.zzjq;
        this.zzpr.zzmk = this.zzpr.zznx & this.zzpr.zzji;
        this.zzpr.zzmk ^= this.zzpr.zzny;
        this.zzpr.zzkw ^= this.zzpr.zzmk;
        // zzny = zzkm | (zzis & ~zzkm) reduces to zzkm | zzis, then loses the zzjq bits. zzmj =
        // (zzmk & ~zzjq) ^ zzmk reduces to zzmk & zzjq before it is masked with zzji.
        this.zzpr.zzmk = this.zzpr.zzis & ~this.zzpr.zzkm;
        this.zzpr.zzny = this.zzpr.zzkm | this.zzpr.zzmk;
        this.zzpr.zzny &= ~this.zzpr.zzjq;
        this.zzpr.zzmj = this.zzpr.zzmk & ~this.zzpr.zzjq;
        this.zzpr.zzmj ^= this.zzpr.zzmk;
        this.zzpr.zzmj &= this.zzpr.zzji;
        // zziq takes zzmk ^ zzjq masked by zzji. Only after that is zzmk widened by zzjq, so both
        // reads above see the narrower zzmk.
        this.zzpr.zziq = this.zzpr.zzmk ^ this.zzpr.zzjq;
        this.zzpr.zziq &= this.zzpr.zzji;
        this.zzpr.zzmk |= this.zzpr.zzjq;
        // zznm becomes zzis ^ zzkm. zzog is computed twice as zzis & ~zzjq: the first copy goes
        // into zzkt, the second into a longer chain with zznm, zzji, zzny and zzja.
        this.zzpr.zznm = this.zzpr.zzis ^ this.zzpr.zzkm;
        this.zzpr.zznj ^= this.zzpr.zznm;
        this.zzpr.zzog = this.zzpr.zzis & ~this.zzpr.zzjq;
        this.zzpr.zzkt ^= this.zzpr.zzog;
        this.zzpr.zzkt &= ~this.zzpr.zzja;
        this.zzpr.zzog = this.zzpr.zzis & ~this.zzpr.zzjq;
        this.zzpr.zzog ^= this.zzpr.zznm;
        this.zzpr.zzog &= this.zzpr.zzji;
        this.zzpr.zzog ^= this.zzpr.zzny;
        this.zzpr.zzog |= this.zzpr.zzja;
        // zzny is rebuilt as zzis | zzkm and serves as a mask for zzmc, whose result goes into
        // zzle. zzny then gains zzjq and is XORed with zzis.
        this.zzpr.zzny = this.zzpr.zzis | this.zzpr.zzkm;
        this.zzpr.zzmc = this.zzpr.zzji & ~this.zzpr.zzny;
        this.zzpr.zzmc ^= this.zzpr.zznx;
        this.zzpr.zzle ^= this.zzpr.zzmc;
        this.zzpr.zzny |= this.zzpr.zzjq;
        this.zzpr.zzny ^= this.zzpr.zzis;
        // zzmc is reused as zzkm & ~zzis. zznx starts as zzkm & ~zzmc, which reduces to zzkm &
        // zzis, and collects zzjq, zzmc, zzji and zznm before going into zzoh.
        this.zzpr.zzmc = this.zzpr.zzkm & ~this.zzpr.zzis;
        this.zzpr.zznx = this.zzpr.zzkm & ~this.zzpr.zzmc;
        this.zzpr.zznx |= this.zzpr.zzjq;
        this.zzpr.zznx ^= this.zzpr.zzmc;
        this.zzpr.zznx &= this.zzpr.zzji;
        this.zzpr.zznx ^= this.zzpr.zznm;
        this.zzpr.zzoh ^= this.zzpr.zznx;
        // zzlb is built from zzmc, zzja, zzmj, zzik and zzle and goes into zzjj. The new zzjj and
        // zzit then give terms used by the zzjb block below.
        this.zzpr.zzlb ^= this.zzpr.zzmc;
        this.zzpr.zzlb &= ~this.zzpr.zzja;
        this.zzpr.zzlb ^= this.zzpr.zzmj;
        this.zzpr.zzlb = this.zzpr.zzik & ~this.zzpr.zzlb;
        this.zzpr.zzlb ^= this.zzpr.zzle;
        this.zzpr.zzjj ^= this.zzpr.zzlb;
        // With zzjj = 1100 and zzit = 1010: zzlb = 0100. zzle = zzjj & ~zzlb = 1000, which is zzjj
        // & zzit, the same as zznx. zzmm = 1110, zzmt = 0010, zzlo = zzmt | zzjj = 1110 and zzol =
        // 0110.
        this.zzpr.zzlb = this.zzpr.zzjj & ~this.zzpr.zzit;
        this.zzpr.zzle = this.zzpr.zzjj & ~this.zzpr.zzlb;
        this.zzpr.zzmj = this.zzpr.zzid | this.zzpr.zzjj;
        this.zzpr.zznx = this.zzpr.zzjj & this.zzpr.zzit;
        this.zzpr.zznm = this.zzpr.zznx & this.zzpr.zzid;
        this.zzpr.zzmm = this.zzpr.zzit | this.zzpr.zzjj;
        this.zzpr.zzmt = this.zzpr.zzit & ~this.zzpr.zzjj;
        this.zzpr.zzlo = this.zzpr.zzmt | this.zzpr.zzjj;
        this.zzpr.zzol = this.zzpr.zzit ^ this.zzpr.zzjj;
        this.zzpr.zzoe = this.zzpr.zzid | this.zzpr.zzol;
        // zzmc gains zzjq and passes through zziq and zznp into zzkb. zznp is then reused as zzis
        // & zzkm.
        this.zzpr.zzmc |= this.zzpr.zzjq;
        this.zzpr.zziq ^= this.zzpr.zzmc;
        this.zzpr.zznp ^= this.zzpr.zziq;
        this.zzpr.zznp &= this.zzpr.zzik;
        this.zzpr.zznp ^= this.zzpr.zzoh;
        this.zzpr.zzkb ^= this.zzpr.zznp;
        // zzmk, now (zzis & ~zzkm) | zzjq, takes zznp. Together with zznb, zzik and zzkw it goes
        // into zzlt and then into zzjf.
        this.zzpr.zznp = this.zzpr.zzis & this.zzpr.zzkm;
        this.zzpr.zzmk ^= this.zzpr.zznp;
        this.zzpr.zzmk |= this.zzpr.zzji;
        this.zzpr.zzmk ^= this.zzpr.zznb;
        this.zzpr.zzlt ^= this.zzpr.zzmk;
        this.zzpr.zzlt &= this.zzpr.zzik;
        this.zzpr.zzlt ^= this.zzpr.zzkw;
        this.zzpr.zzjf ^= this.zzpr.zzlt;
        // zzlt = zzjn & ~(zzjf | zzij), the zzjn bits outside both. After the next steps zznb and
        // zzoh are equal, both zzij & ~zzjf & ~zzjn, but each is updated differently later.
        this.zzpr.zzlt = this.zzpr.zzjf | this.zzpr.zzij;
        this.zzpr.zzlt = this.zzpr.zzjn & ~this.zzpr.zzlt;
        this.zzpr.zzkw = this.zzpr.zzjf | this.zzpr.zzjn;
        this.zzpr.zzmk = this.zzpr.zzjf | this.zzpr.zzij;
        this.zzpr.zznb = this.zzpr.zzij & ~this.zzpr.zzjf;
        this.zzpr.zzoh = this.zzpr.zznb & ~this.zzpr.zzjn;
        this.zzpr.zznb &= ~this.zzpr.zzjn;
        this.zzpr.zziq = this.zzpr.zzij & ~this.zzpr.zzjf;
        // zznp loses the zzjq bits and seeds zzmc. It is then replaced by zzji & ~zznp before
        // joining zzog and zzkt.
        this.zzpr.zznp &= ~this.zzpr.zzjq;
        this.zzpr.zzmc = this.zzpr.zznp & this.zzpr.zzji;
        this.zzpr.zzmc ^= this.zzpr.zznj;
        this.zzpr.zzkt ^= this.zzpr.zzmc;
        this.zzpr.zzkt = this.zzpr.zzik & ~this.zzpr.zzkt;
        this.zzpr.zznp = this.zzpr.zzji & ~this.zzpr.zznp;
        this.zzpr.zznp ^= this.zzpr.zzny;
        this.zzpr.zzog ^= this.zzpr.zznp;
        this.zzpr.zzkt ^= this.zzpr.zzog;
        // zzkf takes zzkt, and zzkt is then reused as zzkf & ~zzid, which reads the updated zzkf.
        this.zzpr.zzkf ^= this.zzpr.zzkt;
        this.zzpr.zzkt = this.zzpr.zzkf & ~this.zzpr.zzid;
        // zzmo is the last term masked by the old zzjz, as in the zznx step. Together with zzmg it
        // goes into zziw, which drives the long run that follows.
        this.zzpr.zzmo = this.zzpr.zzjz & ~this.zzpr.zzmo;
        this.zzpr.zzmo ^= this.zzpr.zzlu;
        this.zzpr.zzmg ^= this.zzpr.zzmo;
        this.zzpr.zziw ^= this.zzpr.zzmg;
        // Each term in this run masks or widens one of zzig, zzlr, zzjm, zzmp, zzmy or zznh by
        // zziw, then applies zzio and zzki. zznh, zzmp and zzlq are read here before they are
        // rewritten further down, so this order must hold.
        this.zzpr.zzmg = this.zzpr.zzig & ~this.zzpr.zziw;
        this.zzpr.zzmg ^= this.zzpr.zznh;
        this.zzpr.zzmg &= ~this.zzpr.zzio;
        this.zzpr.zzoj |= this.zzpr.zziw;
        this.zzpr.zzoj ^= this.zzpr.zzlq;
        this.zzpr.zzoj ^= this.zzpr.zzio;
        this.zzpr.zzmo = this.zzpr.zzlr & ~this.zzpr.zziw;
        this.zzpr.zzmo ^= this.zzpr.zzmp;
        this.zzpr.zzlu = this.zzpr.zziw | this.zzpr.zzlq;
        this.zzpr.zzlu ^= this.zzpr.zzig;
        this.zzpr.zzmh ^= this.zzpr.zzlu;
        this.zzpr.zzlu = this.zzpr.zzjm & ~this.zzpr.zziw;
        this.zzpr.zzlu ^= this.zzpr.zzlr;
        this.zzpr.zzlu &= this.zzpr.zzio;
        this.zzpr.zzog = this.zzpr.zziw | this.zzpr.zzjm;
        this.zzpr.zzog ^= this.zzpr.zzlq;
        this.zzpr.zzog |= this.zzpr.zzio;
        this.zzpr.zznp = this.zzpr.zziw | this.zzpr.zzjm;
        this.zzpr.zzny = this.zzpr.zzmp ^ this.zzpr.zziw;
        this.zzpr.zzny = this.zzpr.zzio & ~this.zzpr.zzny;
        this.zzpr.zzny ^= this.zzpr.zznp;
        this.zzpr.zzny |= this.zzpr.zzki;
        this.zzpr.zznp = this.zzpr.zzig & ~this.zzpr.zziw;
        this.zzpr.zznp |= this.zzpr.zzio;
        // zzmc = (zznh & ~zziw) ^ zznh reduces to zznh & zziw. It uses zznh before zznh is
        // replaced by (zznh & ~zziw) ^ zzlr below. The same zzmc is XORed into zzmz, zzmg, zzlu
        // and zzoi.
        this.zzpr.zzmc = this.zzpr.zznh & ~this.zzpr.zziw;
        this.zzpr.zzmc ^= this.zzpr.zznh;
        this.zzpr.zzmz ^= this.zzpr.zzmc;
        this.zzpr.zzmz |= this.zzpr.zzki;
        this.zzpr.zzmg ^= this.zzpr.zzmc;
        this.zzpr.zzmg |= this.zzpr.zzki;
        this.zzpr.zzlu ^= this.zzpr.zzmc;
        this.zzpr.zzlu &= ~this.zzpr.zzki;
        this.zzpr.zzlu ^= this.zzpr.zziw;
        this.zzpr.zzlu = this.zzpr.zzje & ~this.zzpr.zzlu;
        this.zzpr.zzoi ^= this.zzpr.zzmc;
        // zzmc is reused twice. First it holds zzio | zziw for zzny. Then a new chain from zzmp &
        // ~zziw with zzjm, zzio and zzki takes zzlq and joins zzny before zzny goes into zzjt.
        this.zzpr.zzmc = this.zzpr.zzio | this.zzpr.zziw;
        this.zzpr.zzny ^= this.zzpr.zzmc;
        this.zzpr.zzny = this.zzpr.zzje & ~this.zzpr.zzny;
        this.zzpr.zzmc = this.zzpr.zzmp & ~this.zzpr.zziw;
        this.zzpr.zzmc ^= this.zzpr.zzjm;
        this.zzpr.zzmc &= this.zzpr.zzio;
        this.zzpr.zzmc ^= this.zzpr.zzjm;
        this.zzpr.zzmc |= this.zzpr.zzki;
        // zznj keeps zziw | zzlq before zzlq is rewritten at the zzmp step. It is read later when
        // zzoj is built.
        this.zzpr.zznj = this.zzpr.zziw | this.zzpr.zzlq;
        this.zzpr.zznh &= ~this.zzpr.zziw;
        this.zzpr.zznh ^= this.zzpr.zzlr;
        this.zzpr.zzla ^= this.zzpr.zznh;
        this.zzpr.zzla &= ~this.zzpr.zzki;
        this.zzpr.zzla ^= this.zzpr.zzoj;
        // zzoj is rebuilt from zzmy, zzig, zzio and zznj, then goes into zzmz.
        this.zzpr.zzoj = this.zzpr.zzmy & ~this.zzpr.zziw;
        this.zzpr.zzoj ^= this.zzpr.zzig;
        this.zzpr.zzoj &= this.zzpr.zzio;
        this.zzpr.zzoj ^= this.zzpr.zznj;
        this.zzpr.zzmz ^= this.zzpr.zzoj;
        // zzmp is narrowed by zziw only now, so the steps above read its earlier value. It then
        // gives zzlq = (zzio & ~zzmp) ^ zzmo.
        this.zzpr.zzmp &= ~this.zzpr.zziw;
        this.zzpr.zzmp ^= this.zzpr.zzlq;
        this.zzpr.zzlq = this.zzpr.zzio & ~this.zzpr.zzmp;
        this.zzpr.zzlq ^= this.zzpr.zzmo;
        this.zzpr.zzmc ^= this.zzpr.zzlq;
        this.zzpr.zzny ^= this.zzpr.zzmc;
        this.zzpr.zzjt ^= this.zzpr.zzny;
        // zznp, zzmg and zzlu chain into zzjp, and each link XORs in the updated value of the one
        // before it.
        this.zzpr.zznp ^= this.zzpr.zzmp;
        this.zzpr.zzmg ^= this.zzpr.zznp;
        this.zzpr.zzlu ^= this.zzpr.zzmg;
        this.zzpr.zzjp ^= this.zzpr.zzlu;
        // zzok is widened by zziw and feeds zzog. zzog is masked by zzki and then by zzje before
        // going into zzjb.
        this.zzpr.zzok |= this.zzpr.zziw;
        this.zzpr.zzok ^= this.zzpr.zzmy;
        this.zzpr.zzog ^= this.zzpr.zzok;
        this.zzpr.zzog &= ~this.zzpr.zzki;
        this.zzpr.zzog ^= this.zzpr.zzoi;
        this.zzpr.zzog = this.zzpr.zzje & ~this.zzpr.zzog;
        this.zzpr.zzog ^= this.zzpr.zzmz;
        this.zzpr.zzjb ^= this.zzpr.zzog;
        // zzog takes zzif | zzjb and passes it to zzls. zzog is then widened by zzni and zznw.
        this.zzpr.zzog = this.zzpr.zzif | this.zzpr.zzjb;
        this.zzpr.zzls ^= this.zzpr.zzog;
        this.zzpr.zzof ^= this.zzpr.zzls;
        this.zzpr.zzof = this.zzpr.zzjj & ~this.zzpr.zzof;
        this.zzpr.zzog |= this.zzpr.zzni;
        this.zzpr.zzog |= this.zzpr.zznw;
        this.zzpr.zzlo &= this.zzpr.zzjb;
        this.zzpr.zzlo ^= this.zzpr.zzjj;
        this.zzpr.zzmz = this.zzpr.zzni | this.zzpr.zzjb;
        this.zzpr.zzoi = this.zzpr.zzjb & this.zzpr.zzmt;
        // zzmy = zzif ^ zzjb. zzmg = (zzmy & ~zzni) ^ zzif, zznp = zzmy ^ zzni and zzmp = zzmy &
        // ~zzni are all taken from it before zzmy changes.
        this.zzpr.zzmy = this.zzpr.zzif ^ this.zzpr.zzjb;
        this.zzpr.zzlu = this.zzpr.zznw | this.zzpr.zzmy;
        this.zzpr.zzmg = this.zzpr.zzmy & ~this.zzpr.zzni;
        this.zzpr.zzmg ^= this.zzpr.zzif;
        this.zzpr.zznp = this.zzpr.zzmy ^ this.zzpr.zzni;
        this.zzpr.zzmp = this.zzpr.zzmy & ~this.zzpr.zzni;
        this.zzpr.zzny = this.zzpr.zzjb & this.zzpr.zzjj;
        this.zzpr.zzny |= this.zzpr.zzid;
        this.zzpr.zzny ^= this.zzpr.zzlo;
        // zzlo is reset to zzif & ~zzjb, and zzmc, zzog, zzlq and a second zzlo value are drawn
        // from it. zzlq = zzlo | zzjb reduces to zzif | zzjb.
        this.zzpr.zzlo = this.zzpr.zzif & ~this.zzpr.zzjb;
        this.zzpr.zzmc = this.zzpr.zzlo & ~this.zzpr.zzni;
        this.zzpr.zzmc &= ~this.zzpr.zznw;
        this.zzpr.zzog ^= this.zzpr.zzlo;
        this.zzpr.zzog = this.zzpr.zzjj & ~this.zzpr.zzog;
        this.zzpr.zzlq = this.zzpr.zzlo | this.zzpr.zzjb;
        this.zzpr.zzmo = this.zzpr.zzlq ^ this.zzpr.zzni;
        this.zzpr.zzmc ^= this.zzpr.zzmo;
        this.zzpr.zzlo &= ~this.zzpr.zznw;
        this.zzpr.zzlo ^= this.zzpr.zzls;
        this.zzpr.zzlo &= this.zzpr.zzjj;
        this.zzpr.zzlo ^= this.zzpr.zzmc;
        // zzmc is reused as zzjb & zzif. zzmo = (zzmc & ~zzni) ^ zzmc reduces to zzmc & zzni. With
        // zzjb = 1100, zzif = 1010 and zzni = 0110 this gives 1000, then 0000.
        this.zzpr.zzmc = this.zzpr.zzjb & this.zzpr.zzif;
        this.zzpr.zzls = this.zzpr.zzmc & ~this.zzpr.zznw;
        this.zzpr.zzls ^= this.zzpr.zzmg;
        this.zzpr.zzls = this.zzpr.zzjj & ~this.zzpr.zzls;
        this.zzpr.zzmo = this.zzpr.zzmc & ~this.zzpr.zzni;
        this.zzpr.zzmo ^= this.zzpr.zzmc;
        this.zzpr.zzlu ^= this.zzpr.zzmo;
        this.zzpr.zzlu = this.zzpr.zzjj & ~this.zzpr.zzlu;
        this.zzpr.zzmo &= ~this.zzpr.zznw;
        this.zzpr.zzmo ^= this.zzpr.zzmz;
        this.zzpr.zzls ^= this.zzpr.zzmo;
        this.zzpr.zzmc |= this.zzpr.zznw;
        this.zzpr.zzmc ^= this.zzpr.zznp;
        this.zzpr.zzog ^= this.zzpr.zzmc;
        // zzmc now holds zzol ^ zzjb, where zzol is still zzit ^ zzjj. It is read by zznp and zznx
        // below.
        this.zzpr.zzmc = this.zzpr.zzol ^ this.zzpr.zzjb;
        this.zzpr.zznp = this.zzpr.zzjb & ~this.zzpr.zzmt;
        this.zzpr.zznp ^= this.zzpr.zznx;
        this.zzpr.zzmo = this.zzpr.zzjb & this.zzpr.zznx;
        this.zzpr.zzoe ^= this.zzpr.zzmo;
        this.zzpr.zzmo = this.zzpr.zzjb & ~this.zzpr.zzni;
        this.zzpr.zznn ^= this.zzpr.zzjb;
        this.zzpr.zzmz = this.zzpr.zznw & ~this.zzpr.zznn;
        this.zzpr.zzmz ^= this.zzpr.zzmg;
        this.zzpr.zzlu ^= this.zzpr.zzmz;
        // (zzjb & ~zzol) ^ zzol reduces to zzjb | zzol: where zzol is 1 the XOR sets the bit, and
        // elsewhere zzjb's bit passes.
        this.zzpr.zzmz = this.zzpr.zzjb & ~this.zzpr.zzol;
        this.zzpr.zzmz ^= this.zzpr.zzol;
        this.zzpr.zzmm = this.zzpr.zzjb & ~this.zzpr.zzmm;
        this.zzpr.zzmm ^= this.zzpr.zzmt;
        // zzmg = zzjb & ~zzif, and zzoj = zzjb & ~zzmg, which is zzjb & zzif. zzoj feeds zznj and
        // is XORed into zzmp and zzmo. It is then rebuilt as (zzmg & ~zzni) ^ zzmg, which is zzmg
        // & zzni.
        this.zzpr.zzmg = this.zzpr.zzjb & ~this.zzpr.zzif;
        this.zzpr.zzoj = this.zzpr.zzjb & ~this.zzpr.zzmg;
        this.zzpr.zznj = this.zzpr.zzni | this.zzpr.zzoj;
        this.zzpr.zznj ^= this.zzpr.zzmy;
        this.zzpr.zznj &= ~this.zzpr.zznw;
        this.zzpr.zznj ^= this.zzpr.zznn;
        this.zzpr.zzof ^= this.zzpr.zznj;
        this.zzpr.zzmp ^= this.zzpr.zzoj;
        this.zzpr.zzmo ^= this.zzpr.zzoj;
        this.zzpr.zzoj = this.zzpr.zzmg & ~this.zzpr.zzni;
        this.zzpr.zzoj ^= this.zzpr.zzmg;
        this.zzpr.zznj = this.zzpr.zzjj & ~this.zzpr.zzoj;
        // zznn = (zzni | zzmg) ^ zzmg reduces to zzni & ~zzmg. With zzni = 0110 and zzmg = 0100 it
        // is 0010.
        this.zzpr.zznn = this.zzpr.zzni | this.zzpr.zzmg;
        this.zzpr.zznn ^= this.zzpr.zzmg;
        this.zzpr.zznn = this.zzpr.zznw & ~this.zzpr.zznn;
        this.zzpr.zznn ^= this.zzpr.zzmy;
        this.zzpr.zznj ^= this.zzpr.zznn;
        this.zzpr.zznn = this.zzpr.zznw | this.zzpr.zzmg;
        this.zzpr.zznn ^= this.zzpr.zzmo;
        this.zzpr.zznn &= this.zzpr.zzjj;
        this.zzpr.zznn ^= this.zzpr.zzoj;
        // zzmg is widened and XORed with zzlq, zzmp and zzjj. zzmp is reused next, so its old
        // value must be consumed here first.
        this.zzpr.zzmg |= this.zzpr.zzni;
        this.zzpr.zzmg ^= this.zzpr.zzlq;
        this.zzpr.zzmg |= this.zzpr.zznw;
        this.zzpr.zzmg ^= this.zzpr.zzmp;
        this.zzpr.zzmg ^= this.zzpr.zzjj;
        // zzlq, zzmp, zzmm, zzle, zzoi, zzol, zznp, zzmt and zznx are built from zzjb, zzjj, zzlb,
        // zzit and zzid. Most follow the same shape: an AND or AND-NOT, an XOR, an OR with zzid,
        // then another XOR. They are masked by the new zzil further down.
        this.zzpr.zzmp = this.zzpr.zzjb & ~this.zzpr.zzlb;
        this.zzpr.zzmp ^= this.zzpr.zzle;
        this.zzpr.zzlq = this.zzpr.zzid | this.zzpr.zzmp;
        this.zzpr.zzlq ^= this.zzpr.zzmm;
        this.zzpr.zzmp |= this.zzpr.zzid;
        this.zzpr.zzmp ^= this.zzpr.zzlb;
        this.zzpr.zzmm = this.zzpr.zzjb & ~this.zzpr.zzjj;
        this.zzpr.zzmm ^= this.zzpr.zzmt;
        this.zzpr.zzmm |= this.zzpr.zzid;
        this.zzpr.zzmm ^= this.zzpr.zznp;
        this.zzpr.zzle = this.zzpr.zzjb & ~this.zzpr.zzle;
        this.zzpr.zzle ^= this.zzpr.zzol;
        this.zzpr.zzle |= this.zzpr.zzid;
        this.zzpr.zzle ^= this.zzpr.zzoi;
        // (zzjb & ~zzjj) ^ zzjj reduces to zzjb | zzjj. zzol keeps that value outside zzid, and
        // only then is zzoi widened by zzid.
        this.zzpr.zzoi = this.zzpr.zzjb & ~this.zzpr.zzjj;
        this.zzpr.zzoi ^= this.zzpr.zzjj;
        this.zzpr.zzol = this.zzpr.zzoi & ~this.zzpr.zzid;
        this.zzpr.zzol ^= this.zzpr.zzjb;
        this.zzpr.zzoi |= this.zzpr.zzid;
        this.zzpr.zzlb &= this.zzpr.zzjb;
        this.zzpr.zzlb ^= this.zzpr.zzjj;
        this.zzpr.zzoi ^= this.zzpr.zzlb;
        this.zzpr.zznp = this.zzpr.zzid | this.zzpr.zzlb;
        this.zzpr.zznp ^= this.zzpr.zzmc;
        this.zzpr.zzmt = this.zzpr.zzjb & ~this.zzpr.zzjj;
        this.zzpr.zzmt |= this.zzpr.zzid;
        this.zzpr.zzmt ^= this.zzpr.zzmz;
        this.zzpr.zznx &= this.zzpr.zzjb;
        this.zzpr.zznx ^= this.zzpr.zzit;
        this.zzpr.zznx &= this.zzpr.zzid;
        this.zzpr.zznx ^= this.zzpr.zzmc;
        // zzlm takes zzok, zzki, zzmh, zzje and zzla and goes into zzjv. zzlm and zzla are then
        // reused for the two one-sided differences of zzjv and zzij.
        this.zzpr.zzlm ^= this.zzpr.zzok;
        this.zzpr.zzlm |= this.zzpr.zzki;
        this.zzpr.zzlm ^= this.zzpr.zzmh;
        this.zzpr.zzlm &= this.zzpr.zzje;
        this.zzpr.zzlm ^= this.zzpr.zzla;
        this.zzpr.zzjv ^= this.zzpr.zzlm;
        // With zzjv = 1100 and zzij = 1010: zzlm = zzjv & ~zzij = 0100 and zzla = zzij & ~zzjv =
        // 0010. zzmh = (zzla & ~zzjf) ^ zzla reduces to zzla & zzjf.
        this.zzpr.zzlm = this.zzpr.zzjv & ~this.zzpr.zzij;
        this.zzpr.zzla = this.zzpr.zzij & ~this.zzpr.zzjv;
        this.zzpr.zzmh = this.zzpr.zzla & ~this.zzpr.zzjf;
        this.zzpr.zzmh ^= this.zzpr.zzla;
        this.zzpr.zzmh &= ~this.zzpr.zzjn;
        this.zzpr.zzla &= ~this.zzpr.zzjf;
        this.zzpr.zzla ^= this.zzpr.zzlm;
        // After these two steps zzok and zzla are equal, both zzla & ~zzjn. zzla then takes zzmk
        // while zzok takes zzlm.
        this.zzpr.zzok = this.zzpr.zzla & ~this.zzpr.zzjn;
        this.zzpr.zzla &= ~this.zzpr.zzjn;
        this.zzpr.zzmc = this.zzpr.zzjv ^ this.zzpr.zzij;
        this.zzpr.zzmz = this.zzpr.zzmc & ~this.zzpr.zzjf;
        // zzoj = zzjv & zzij, and zzmo = zzij & ~zzoj, which is zzij & ~zzjv. zzmo is read by
        // zzkw, zzmy, zzmk and zzlr before it is rebuilt as zzjf | zzoj.
        this.zzpr.zzoj = this.zzpr.zzjv & this.zzpr.zzij;
        this.zzpr.zzmo = this.zzpr.zzij & ~this.zzpr.zzoj;
        this.zzpr.zzkw ^= this.zzpr.zzmo;
        this.zzpr.zzmy = this.zzpr.zzjf | this.zzpr.zzmo;
        this.zzpr.zzmy ^= this.zzpr.zzlm;
        this.zzpr.zzmy ^= this.zzpr.zzjn;
        this.zzpr.zzmk ^= this.zzpr.zzmo;
        this.zzpr.zznh = this.zzpr.zzmk & ~this.zzpr.zzjn;
        this.zzpr.zzla ^= this.zzpr.zzmk;
        this.zzpr.zziq ^= this.zzpr.zzoj;
        this.zzpr.zzoh ^= this.zzpr.zziq;
        this.zzpr.zzlr = this.zzpr.zzoj & ~this.zzpr.zzjf;
        this.zzpr.zzlr &= ~this.zzpr.zzjn;
        this.zzpr.zzlr ^= this.zzpr.zzmo;
        this.zzpr.zzmo = this.zzpr.zzjf | this.zzpr.zzoj;
        // zzks = zzij | zzjv is the base for zzmn, zzmw and zzkk. zzmw = (zzjf | zzks) ^ zzks
        // reduces to zzjf & ~zzks before the XOR with zzjn.
        this.zzpr.zzks = this.zzpr.zzij | this.zzpr.zzjv;
        this.zzpr.zzmn = this.zzpr.zzks & ~this.zzpr.zzjf;
        this.zzpr.zzmw = this.zzpr.zzjf | this.zzpr.zzks;
        this.zzpr.zzmw ^= this.zzpr.zzks;
        this.zzpr.zzmw ^= this.zzpr.zzjn;
        this.zzpr.zzkk = this.zzpr.zzjf | this.zzpr.zzks;
        this.zzpr.zzkk ^= this.zzpr.zzlm;
        this.zzpr.zzkx ^= this.zzpr.zzkk;
        this.zzpr.zzkk = this.zzpr.zzks & ~this.zzpr.zzjf;
        this.zzpr.zzkk ^= this.zzpr.zzoj;
        this.zzpr.zzkk &= ~this.zzpr.zzjn;
        // zzlm = zzks & ~zzij reduces to zzjv & ~zzij. It is XORed into zzok, zzmz and zzmn.
        this.zzpr.zzlm = this.zzpr.zzks & ~this.zzpr.zzij;
        this.zzpr.zzok ^= this.zzpr.zzlm;
        this.zzpr.zzmz ^= this.zzpr.zzlm;
        this.zzpr.zznb ^= this.zzpr.zzmz;
        this.zzpr.zzmz = this.zzpr.zzjn & ~this.zzpr.zzmz;
        this.zzpr.zzmz ^= this.zzpr.zzmk;
        this.zzpr.zzmk = this.zzpr.zzjf | this.zzpr.zzlm;
        this.zzpr.zzmk ^= this.zzpr.zzoj;
        this.zzpr.zznh ^= this.zzpr.zzmk;
        this.zzpr.zzmn ^= this.zzpr.zzlm;
        this.zzpr.zzmn |= this.zzpr.zzjn;
        this.zzpr.zzmn ^= this.zzpr.zziq;
        this.zzpr.zzks |= this.zzpr.zzjf;
        this.zzpr.zzks ^= this.zzpr.zzmc;
        this.zzpr.zzkk ^= this.zzpr.zzks;
        // zzjz serves here for the last time with its carried value: it is narrowed by zzld, XORed
        // with zzku and ORed into zzll. After this, zzjz only holds temporaries, starting with
        // zzie ^ zziu.
        this.zzpr.zzjz &= this.zzpr.zzld;
        this.zzpr.zzjz ^= this.zzpr.zzku;
        this.zzpr.zzll |= this.zzpr.zzjz;
        this.zzpr.zzll ^= this.zzpr.zzne;
        // zzie takes zzll. From the new zzie and zziu, zzll holds the bits in both and zzne = zziu
        // & ~zzie, which is widened by zzjc and masked by zzjk.
        this.zzpr.zzie ^= this.zzpr.zzll;
        this.zzpr.zzll = this.zzpr.zziu & this.zzpr.zzie;
        this.zzpr.zzne = this.zzpr.zziu & ~this.zzpr.zzll;
        this.zzpr.zzne |= this.zzpr.zzjc;
        this.zzpr.zzne &= this.zzpr.zzjk;
        // zzky has held zzjc | zziu since the second block. It now takes zzll and is masked into
        // zzjk before joining zzng, which is widened by zzko.
        this.zzpr.zzky ^= this.zzpr.zzll;
        this.zzpr.zzky = this.zzpr.zzjk & ~this.zzpr.zzky;
        this.zzpr.zzng ^= this.zzpr.zzky;
        this.zzpr.zzng |= this.zzpr.zzko;
        // zzky = (zzll & ~zzjc) ^ zzll reduces to zzll & zzjc. zzll then keeps the zzjk bits
        // inside that value, and zzky keeps the zzjk bits outside it.
        this.zzpr.zzky = this.zzpr.zzll & ~this.zzpr.zzjc;
        this.zzpr.zzky ^= this.zzpr.zzll;
        this.zzpr.zzll = this.zzpr.zzjk & this.zzpr.zzky;
        this.zzpr.zzky = this.zzpr.zzjk & ~this.zzpr.zzky;
        // zzjz = zzie ^ zziu. zzld = (zzjc | zzjz) ^ zzjz reduces to zzjc & ~zzjz, and zzks =
        // (zzjz & ~zzjc) ^ zzjz reduces to zzjz & zzjc. Example: zzjc = 1100 and zzjz = 1010 give
        // zzku = 1110, zzld = 0100 before masking, and zzks = 1000.
        this.zzpr.zzjz = this.zzpr.zzie ^ this.zzpr.zziu;
        this.zzpr.zzku = this.zzpr.zzjc | this.zzpr.zzjz;
        this.zzpr.zzld = this.zzpr.zzjc | this.zzpr.zzjz;
        this.zzpr.zzld ^= this.zzpr.zzjz;
        this.zzpr.zzld = this.zzpr.zzjk & ~this.zzpr.zzld;
        this.zzpr.zzks = this.zzpr.zzjz & ~this.zzpr.zzjc;
        this.zzpr.zzks ^= this.zzpr.zzjz;
        this.zzpr.zzll ^= this.zzpr.zzks;
        this.zzpr.zzne ^= this.zzpr.zzks;
        // zzlk has held zziu & ~zzjc since the second block; it now takes zzjz. It is then split
        // by zzjk: zzne keeps the part inside zzjk and zzlk the part outside, before zzlk takes a
        // rebuilt zzks.
        this.zzpr.zzlk ^= this.zzpr.zzjz;
        this.zzpr.zzld ^= this.zzpr.zzlk;
        this.zzpr.zzld |= this.zzpr.zzim;
        this.zzpr.zzld ^= this.zzpr.zzne;
        this.zzpr.zzld |= this.zzpr.zzko;
        this.zzpr.zzne = this.zzpr.zzjk & this.zzpr.zzlk;
        this.zzpr.zzlk &= ~this.zzpr.zzjk;
        // zzjz is reused twice: first as (zzjz | zzjc) ^ zzie for zzmc, then as zzie | zziu
        // narrowed to zzie & ~zziu for zzne.
        this.zzpr.zzjz |= this.zzpr.zzjc;
        this.zzpr.zzjz ^= this.zzpr.zzie;
        this.zzpr.zzks = this.zzpr.zzie & ~this.zzpr.zziu;
        this.zzpr.zzks ^= this.zzpr.zzjc;
        this.zzpr.zzlk ^= this.zzpr.zzks;
        this.zzpr.zzmc = this.zzpr.zzjc | this.zzpr.zzie;
        this.zzpr.zzmc = this.zzpr.zzjk & ~this.zzpr.zzmc;
        this.zzpr.zzmc ^= this.zzpr.zzjz;
        this.zzpr.zzmc &= ~this.zzpr.zzim;
        this.zzpr.zzjz = this.zzpr.zzie | this.zzpr.zziu;
        this.zzpr.zziq = this.zzpr.zzjk & this.zzpr.zzjz;
        this.zzpr.zziq ^= this.zzpr.zzks;
        this.zzpr.zzmc ^= this.zzpr.zziq;
        this.zzpr.zzjz &= ~this.zzpr.zziu;
        this.zzpr.zzne ^= this.zzpr.zzjz;
        this.zzpr.zzne |= this.zzpr.zzim;
        this.zzpr.zzne ^= this.zzpr.zzll;
        this.zzpr.zzne &= this.zzpr.zzko;
        // zzkq takes zzie and zzlw and goes into zzkl. zzkl then masks or widens zznb, zzkw, zzlt,
        // zzmo, zzlr, zzkk, zzkx and zzoh, which end in zzig, zzja and zzii.
        this.zzpr.zzkq |= this.zzpr.zzie;
        this.zzpr.zzkq ^= this.zzpr.zzlw;
        this.zzpr.zzkl ^= this.zzpr.zzkq;
        this.zzpr.zzkq = this.zzpr.zzjp | this.zzpr.zzkl;
        this.zzpr.zznb = this.zzpr.zzkl & ~this.zzpr.zznb;
        this.zzpr.zznb ^= this.zzpr.zzla;
        this.zzpr.zzkw &= this.zzpr.zzkl;
        this.zzpr.zzkw ^= this.zzpr.zzmh;
        this.zzpr.zzkw |= this.zzpr.zzkd;
        // zzmh = zzkl & ~zziz, and zzla = zziz | zzmh, which reduces to zziz | zzkl.
        this.zzpr.zzmh = this.zzpr.zzkl & ~this.zzpr.zziz;
        this.zzpr.zzla = this.zzpr.zziz | this.zzpr.zzmh;
        this.zzpr.zzlt = this.zzpr.zzkl & ~this.zzpr.zzlt;
        this.zzpr.zzlt ^= this.zzpr.zznh;
        this.zzpr.zzmo = this.zzpr.zzkl & ~this.zzpr.zzmo;
        this.zzpr.zzmo ^= this.zzpr.zzok;
        this.zzpr.zzmo |= this.zzpr.zzkd;
        this.zzpr.zzok = this.zzpr.zziz | this.zzpr.zzkl;
        this.zzpr.zzlr &= this.zzpr.zzkl;
        this.zzpr.zzlr ^= this.zzpr.zzmy;
        this.zzpr.zzkw ^= this.zzpr.zzlr;
        this.zzpr.zzig ^= this.zzpr.zzkw;
        this.zzpr.zzkk = this.zzpr.zzkl & ~this.zzpr.zzkk;
        this.zzpr.zzkk ^= this.zzpr.zzmz;
        this.zzpr.zzmo ^= this.zzpr.zzkk;
        this.zzpr.zzmo ^= this.zzpr.zziu;
        // zzmz = zziz & ~zzkl, and zzkw is the zzjp bits outside it. zzlr = zziz & ~zzmz reduces
        // to zziz & zzkl, the same value as zzkk.
        this.zzpr.zzkk = this.zzpr.zzkl & this.zzpr.zziz;
        this.zzpr.zzmz = this.zzpr.zziz & ~this.zzpr.zzkl;
        this.zzpr.zzkw = this.zzpr.zzjp & ~this.zzpr.zzmz;
        this.zzpr.zzlr = this.zzpr.zziz & ~this.zzpr.zzmz;
        this.zzpr.zzkx &= this.zzpr.zzkl;
        this.zzpr.zzkx ^= this.zzpr.zzmw;
        this.zzpr.zzkx |= this.zzpr.zzkd;
        this.zzpr.zzkx ^= this.zzpr.zzlt;
        this.zzpr.zzja ^= this.zzpr.zzkx;
        this.zzpr.zzoh &= this.zzpr.zzkl;
        this.zzpr.zzoh ^= this.zzpr.zzmn;
        this.zzpr.zzoh &= ~this.zzpr.zzkd;
        this.zzpr.zzoh ^= this.zzpr.zznb;
        this.zzpr.zzii ^= this.zzpr.zzoh;
        this.zzpr.zzoh = this.zzpr.zzkl ^ this.zzpr.zziz;
        // zzna takes zzie and zzlf and goes into zzin. It is then reused as (zzie & ~zzjc) ^ zziu
        // for zzky, and then as (zzjc | zzie) ^ zzie, which reduces to zzjc & ~zzie.
        this.zzpr.zzna |= this.zzpr.zzie;
        this.zzpr.zzna ^= this.zzpr.zzlf;
        this.zzpr.zzin ^= this.zzpr.zzna;
        this.zzpr.zzna = this.zzpr.zzie & ~this.zzpr.zzjc;
        this.zzpr.zzna ^= this.zzpr.zziu;
        this.zzpr.zzky ^= this.zzpr.zzna;
        this.zzpr.zzna = this.zzpr.zzjc | this.zzpr.zzie;
        this.zzpr.zzna ^= this.zzpr.zzie;
        this.zzpr.zzlf = this.zzpr.zzjk & ~this.zzpr.zzna;
        this.zzpr.zzlf ^= this.zzpr.zzku;
        this.zzpr.zzlf |= this.zzpr.zzim;
        // zznk goes into zzil. The new zzil masks zzny, zzoe, zzlb, zzmt, zzoi, zzol and zzmj,
        // each built in the zzjb block above.
        this.zzpr.zznk |= this.zzpr.zzie;
        this.zzpr.zznk ^= this.zzpr.zznz;
        this.zzpr.zzil ^= this.zzpr.zznk;
        this.zzpr.zzny &= this.zzpr.zzil;
        this.zzpr.zzny ^= this.zzpr.zzmp;
        this.zzpr.zzny &= this.zzpr.zzkn;
        this.zzpr.zzoe &= this.zzpr.zzil;
        this.zzpr.zzoe ^= this.zzpr.zzle;
        this.zzpr.zzoe |= this.zzpr.zzkn;
        this.zzpr.zzlb &= this.zzpr.zzil;
        this.zzpr.zzlb ^= this.zzpr.zznm;
        this.zzpr.zzlb |= this.zzpr.zzkn;
        this.zzpr.zzmt &= this.zzpr.zzil;
        this.zzpr.zzmt ^= this.zzpr.zzlq;
        this.zzpr.zzmt &= ~this.zzpr.zzkn;
        this.zzpr.zzoi &= this.zzpr.zzil;
        this.zzpr.zzoi ^= this.zzpr.zzmm;
        this.zzpr.zzlb ^= this.zzpr.zzoi;
        this.zzpr.zzjs ^= this.zzpr.zzlb;
        this.zzpr.zzol = this.zzpr.zzil & ~this.zzpr.zzol;
        this.zzpr.zzol ^= this.zzpr.zznp;
        this.zzpr.zzoe ^= this.zzpr.zzol;
        this.zzpr.zzje ^= this.zzpr.zzoe;
        // Terms on the new zzje and zzii. zzoe = (zzii & ~zzje) ^ zzii reduces to zzii & zzje,
        // zznp holds the bits in either, zzlb the bits in exactly one, and zzoi the bits only in
        // zzii. With zzii = 1100 and zzje = 1010 these are 1000, 1110, 0110 and 0100.
        this.zzpr.zzoe = this.zzpr.zzii & ~this.zzpr.zzje;
        this.zzpr.zzoe ^= this.zzpr.zzii;
        this.zzpr.zznp = this.zzpr.zzje | this.zzpr.zzii;
        this.zzpr.zzlb = this.zzpr.zzii ^ this.zzpr.zzje;
        this.zzpr.zzoi = this.zzpr.zzii & ~this.zzpr.zzje;
        this.zzpr.zzny ^= this.zzpr.zzol;
        this.zzpr.zzji ^= this.zzpr.zzny;
        this.zzpr.zzmj &= this.zzpr.zzil;
        this.zzpr.zzmj ^= this.zzpr.zznx;
        this.zzpr.zzmt ^= this.zzpr.zzmj;
        this.zzpr.zzlj ^= this.zzpr.zzmt;
        this.zzpr.zzmt = this.zzpr.zzii | this.zzpr.zzlj;
        this.zzpr.zzmj = this.zzpr.zzii & ~this.zzpr.zzlj;
        // zzkp loses the zzie bits, takes zzns and goes into zzkj. zzkj and zzjl then give the
        // base terms for the zzjd run. zznm = zzkj & ~zzlq reduces to zzkj & zzjl, and zzol
        // reduces to zzkj | zzjl.
        this.zzpr.zzkp &= ~this.zzpr.zzie;
        this.zzpr.zzkp ^= this.zzpr.zzns;
        this.zzpr.zzkj ^= this.zzpr.zzkp;
        this.zzpr.zzkp = this.zzpr.zzjt & this.zzpr.zzkj;
        this.zzpr.zzns = this.zzpr.zzjl ^ this.zzpr.zzkj;
        this.zzpr.zznx = this.zzpr.zzjt & this.zzpr.zzns;
        this.zzpr.zzny = this.zzpr.zzjl & ~this.zzpr.zzkj;
        this.zzpr.zzol = this.zzpr.zzkj | this.zzpr.zzny;
        this.zzpr.zzmm = this.zzpr.zzjl | this.zzpr.zzkj;
        this.zzpr.zzlq = this.zzpr.zzkj & ~this.zzpr.zzjl;
        this.zzpr.zznm = this.zzpr.zzkj & ~this.zzpr.zzlq;
        this.zzpr.zzle = this.zzpr.zzkb & ~this.zzpr.zzlq;
        // zzmp = zzie & ~zzjc passes through zznk into zzng and zzjr. zzmp is read again, masked
        // by zzjk, when zzjd is built.
        this.zzpr.zzmp = this.zzpr.zzie & ~this.zzpr.zzjc;
        this.zzpr.zznk = this.zzpr.zzmp & ~this.zzpr.zzjk;
        this.zzpr.zznk |= this.zzpr.zzim;
        this.zzpr.zznk ^= this.zzpr.zzlk;
        this.zzpr.zzng ^= this.zzpr.zznk;
        this.zzpr.zzjr ^= this.zzpr.zzng;
        // zznn keeps its value from the zzjb block and serves only as a mask: the new value is the
        // bits of the new zzjr where the old zznn was 0, and it goes into zzis.
        this.zzpr.zznn = this.zzpr.zzjr & ~this.zzpr.zznn;
        this.zzpr.zznn ^= this.zzpr.zznj;
        this.zzpr.zzis ^= this.zzpr.zznn;
        // zznn, zznj and zzng are reset from the new zzis with zzja and zzji. zznj is masked by
        // zzik only after zzik is updated further down.
        this.zzpr.zznn = this.zzpr.zzis & ~this.zzpr.zzja;
        this.zzpr.zznj = this.zzpr.zzji | this.zzpr.zzis;
        this.zzpr.zzng = this.zzpr.zzis & this.zzpr.zzja;
        // zzlo and zzlu repeat the zznn step with zzjr as the base. zzlo takes zzof and zzie, and
        // zzof then becomes zzlo & zzmo.
        this.zzpr.zzlo = this.zzpr.zzjr & ~this.zzpr.zzlo;
        this.zzpr.zzlo ^= this.zzpr.zzof;
        this.zzpr.zzlo ^= this.zzpr.zzie;
        this.zzpr.zzof = this.zzpr.zzlo & this.zzpr.zzmo;
        this.zzpr.zzlu = this.zzpr.zzjr & ~this.zzpr.zzlu;
        this.zzpr.zzlu ^= this.zzpr.zzmg;
        // zzjo is XOR-updated a second time. zzlu and zzmg then hold zzjo & ~zzii and zzii | zzjo.
        this.zzpr.zzjo ^= this.zzpr.zzlu;
        this.zzpr.zzlu = this.zzpr.zzjo & ~this.zzpr.zzii;
        this.zzpr.zzmg = this.zzpr.zzii | this.zzpr.zzjo;
        // zzls is masked by zzjr and goes into zziw. The new zziw with zzje gives zzls and zzog.
        this.zzpr.zzls &= this.zzpr.zzjr;
        this.zzpr.zzls ^= this.zzpr.zzog;
        this.zzpr.zziw ^= this.zzpr.zzls;
        this.zzpr.zzls = this.zzpr.zziw & ~this.zzpr.zzje;
        this.zzpr.zzog = this.zzpr.zzje | this.zzpr.zziw;
        // zzmp, zzne and zzjd form a chain. The new zzjd feeds a long run with zzkj, zzjl, zzjt,
        // zzkb, zzni, zzif and zzme. Most fields in that run are rewritten several times, and each
        // read takes the latest value above it.
        this.zzpr.zzmp &= this.zzpr.zzjk;
        this.zzpr.zzmp ^= this.zzpr.zzna;
        this.zzpr.zzmp |= this.zzpr.zzim;
        this.zzpr.zzmp ^= this.zzpr.zzky;
        this.zzpr.zzne ^= this.zzpr.zzmp;
        this.zzpr.zzjd ^= this.zzpr.zzne;
        // zzne = zzjd & ~zzmm & zzjt, where zzmm is zzjl | zzkj. zzmm then takes zzjd and goes
        // into zzne.
        this.zzpr.zzne = this.zzpr.zzjd & ~this.zzpr.zzmm;
        this.zzpr.zzne &= this.zzpr.zzjt;
        this.zzpr.zzky = this.zzpr.zzjd & ~this.zzpr.zzkj;
        this.zzpr.zzky |= this.zzpr.zzjt;
        this.zzpr.zzmm ^= this.zzpr.zzjd;
        this.zzpr.zzne ^= this.zzpr.zzmm;
        this.zzpr.zzna = this.zzpr.zzjd & this.zzpr.zzjl;
        this.zzpr.zzna ^= this.zzpr.zzkj;
        this.zzpr.zzna &= this.zzpr.zzjt;
        this.zzpr.zznk = this.zzpr.zzjd & ~this.zzpr.zzlq;
        this.zzpr.zznk ^= this.zzpr.zzny;
        this.zzpr.zzlk = this.zzpr.zzjt & this.zzpr.zznk;
        this.zzpr.zzlk ^= this.zzpr.zznm;
        this.zzpr.zznz = this.zzpr.zzjd & this.zzpr.zzol;
        this.zzpr.zznz ^= this.zzpr.zzjl;
        this.zzpr.zzkp ^= this.zzpr.zznz;
        this.zzpr.zzkp &= this.zzpr.zzkb;
        // zznz = zzni | zzjd and zzku = zzif | zznz. Then zznz = (zzni | zzjd | zzif) ^ zzjd,
        // which reduces to (zzni | zzif) & ~zzjd.
        this.zzpr.zznz = this.zzpr.zzni | this.zzpr.zzjd;
        this.zzpr.zzku = this.zzpr.zzif | this.zzpr.zznz;
        this.zzpr.zznz |= this.zzpr.zzif;
        this.zzpr.zznz ^= this.zzpr.zzjd;
        this.zzpr.zznb = this.zzpr.zzjd & ~this.zzpr.zzjl;
        this.zzpr.zznb ^= this.zzpr.zzns;
        this.zzpr.zzmn = this.zzpr.zzjt & this.zzpr.zznb;
        this.zzpr.zznb &= ~this.zzpr.zzjt;
        this.zzpr.zzkx = this.zzpr.zzjd & ~this.zzpr.zznm;
        this.zzpr.zzkx ^= this.zzpr.zzkj;
        // zzlt = zzjd & zzni is the base for zzmw, zzmy and zznh. zzmw and zznh are masked or
        // widened by zzme.
        this.zzpr.zzlt = this.zzpr.zzjd & this.zzpr.zzni;
        this.zzpr.zzmw = this.zzpr.zzlt & ~this.zzpr.zzjl;
        this.zzpr.zzmw ^= this.zzpr.zzmr;
        this.zzpr.zzmw &= ~this.zzpr.zzme;
        this.zzpr.zzmy = this.zzpr.zzlt & ~this.zzpr.zzif;
        this.zzpr.zznh = this.zzpr.zzlt ^ this.zzpr.zzif;
        this.zzpr.zznh |= this.zzpr.zzjl;
        this.zzpr.zznh ^= this.zzpr.zzlt;
        this.zzpr.zznh |= this.zzpr.zzme;
        this.zzpr.zzlw = this.zzpr.zzjd & ~this.zzpr.zzlq;
        this.zzpr.zzlw ^= this.zzpr.zzlq;
        this.zzpr.zzlw &= ~this.zzpr.zzjt;
        this.zzpr.zzlw ^= this.zzpr.zznk;
        this.zzpr.zzle ^= this.zzpr.zzlw;
        // zzlw = zzni ^ zzjd feeds zzku, zzll and zzjz. zznk takes zzjl & zzku before zzku is
        // narrowed to zzjl & ~zzku.
        this.zzpr.zzlw = this.zzpr.zzni ^ this.zzpr.zzjd;
        this.zzpr.zzku ^= this.zzpr.zzlw;
        this.zzpr.zznk = this.zzpr.zzjl & this.zzpr.zzku;
        this.zzpr.zznk |= this.zzpr.zzme;
        this.zzpr.zzku = this.zzpr.zzjl & ~this.zzpr.zzku;
        this.zzpr.zzll = this.zzpr.zzif | this.zzpr.zzlw;
        this.zzpr.zzjz = this.zzpr.zzll | this.zzpr.zzjl;
        this.zzpr.zzjz ^= this.zzpr.zznz;
        this.zzpr.zznh ^= this.zzpr.zzjz;
        this.zzpr.zznh &= this.zzpr.zzin;
        this.zzpr.zzll &= ~this.zzpr.zzjl;
        // zzjz = zzjd & ~zzni feeds zzlv and zznz. It is then rebuilt as zzjd & ~zzjz, which
        // reduces to zzjd & zzni.
        this.zzpr.zzjz = this.zzpr.zzjd & ~this.zzpr.zzni;
        this.zzpr.zzlv ^= this.zzpr.zzjz;
        this.zzpr.zzlv &= ~this.zzpr.zzme;
        this.zzpr.zznz = this.zzpr.zzjz ^ this.zzpr.zzif;
        this.zzpr.zzjz = this.zzpr.zzjd & ~this.zzpr.zzjz;
        this.zzpr.zzjz |= this.zzpr.zzif;
        this.zzpr.zzjz ^= this.zzpr.zzlt;
        this.zzpr.zzjz = this.zzpr.zzjl & ~this.zzpr.zzjz;
        this.zzpr.zzjz ^= this.zzpr.zzlw;
        // zziq, zznb, zzmm, zzkx, zznx and zzlk are built and combined with zzkb and zzih into the
        // term folded into zzik. The new zzik masks zznj right away.
        this.zzpr.zziq = this.zzpr.zzjd & this.zzpr.zzlq;
        this.zzpr.zziq ^= this.zzpr.zzlq;
        this.zzpr.zziq = this.zzpr.zzjt & ~this.zzpr.zziq;
        this.zzpr.zziq ^= this.zzpr.zzmm;
        this.zzpr.zzkp ^= this.zzpr.zziq;
        this.zzpr.zziq = this.zzpr.zzjd & ~this.zzpr.zzjl;
        this.zzpr.zziq ^= this.zzpr.zzkj;
        this.zzpr.zznb ^= this.zzpr.zziq;
        this.zzpr.zznb = this.zzpr.zzkb & ~this.zzpr.zznb;
        this.zzpr.zzmm = this.zzpr.zzjt & ~this.zzpr.zziq;
        this.zzpr.zzmm ^= this.zzpr.zzkx;
        this.zzpr.zzmm &= this.zzpr.zzkb;
        this.zzpr.zzkx = this.zzpr.zzjd & ~this.zzpr.zzns;
        this.zzpr.zzkx ^= this.zzpr.zzns;
        this.zzpr.zznx ^= this.zzpr.zzkx;
        this.zzpr.zznx = this.zzpr.zzkb & ~this.zzpr.zznx;
        this.zzpr.zznx ^= this.zzpr.zzlk;
        this.zzpr.zznx |= this.zzpr.zzih;
        this.zzpr.zzkx = this.zzpr.zzjt & ~this.zzpr.zzkx;
        this.zzpr.zzlk = this.zzpr.zzjd & ~this.zzpr.zzny;
        this.zzpr.zzlk ^= this.zzpr.zzns;
        this.zzpr.zzlk |= this.zzpr.zzjt;
        this.zzpr.zzlk ^= this.zzpr.zziq;
        this.zzpr.zzmm ^= this.zzpr.zzlk;
        this.zzpr.zznx ^= this.zzpr.zzmm;
        this.zzpr.zzik ^= this.zzpr.zznx;
        this.zzpr.zznj &= this.zzpr.zzik;
        // zznx, zznm and zzns are rebuilt. zzns gathers zzjt, zzjl, zzkb, zzna, zzih, zzky and
        // zznb and goes into zziy.
        this.zzpr.zznx = this.zzpr.zzjd & ~this.zzpr.zzjl;
        this.zzpr.zznx ^= this.zzpr.zznm;
        this.zzpr.zznm = this.zzpr.zzjt & ~this.zzpr.zznx;
        this.zzpr.zznm ^= this.zzpr.zznx;
        this.zzpr.zznx = this.zzpr.zzjd & this.zzpr.zzkj;
        this.zzpr.zznx ^= this.zzpr.zzns;
        this.zzpr.zzns = this.zzpr.zzjt & this.zzpr.zznx;
        this.zzpr.zzns ^= this.zzpr.zzjl;
        this.zzpr.zzns &= this.zzpr.zzkb;
        this.zzpr.zzns ^= this.zzpr.zzna;
        this.zzpr.zzns |= this.zzpr.zzih;
        this.zzpr.zzky ^= this.zzpr.zznx;
        this.zzpr.zznb ^= this.zzpr.zzky;
        this.zzpr.zzns ^= this.zzpr.zznb;
        this.zzpr.zziy ^= this.zzpr.zzns;
        // zzns = zzjo & ~zziy, and zznb = zzjo & ~zzns, which reduces to zzjo & zziy. With zzjo =
        // 1100 and zziy = 1010 these are 0100 and 1000.
        this.zzpr.zzns = this.zzpr.zzjo & ~this.zzpr.zziy;
        this.zzpr.zznb = this.zzpr.zzjo & ~this.zzpr.zzns;
        this.zzpr.zzmg ^= this.zzpr.zzns;
        this.zzpr.zzmg &= ~this.zzpr.zzlj;
        this.zzpr.zzmg ^= this.zzpr.zziy;
        this.zzpr.zzky = this.zzpr.zzii | this.zzpr.zzns;
        this.zzpr.zzky ^= this.zzpr.zzjo;
        this.zzpr.zzky |= this.zzpr.zzlj;
        this.zzpr.zznx = this.zzpr.zzii | this.zzpr.zzns;
        this.zzpr.zzna = this.zzpr.zzns & ~this.zzpr.zzii;
        // zzmm = zziy & ~zzjo is the base for zzlk, zziq and zznb. zzlk and zziq start from the
        // same zzii | zzmm and are updated differently.
        this.zzpr.zzmm = this.zzpr.zziy & ~this.zzpr.zzjo;
        this.zzpr.zzlk = this.zzpr.zzii | this.zzpr.zzmm;
        this.zzpr.zziq = this.zzpr.zzii | this.zzpr.zzmm;
        this.zzpr.zziq ^= this.zzpr.zznb;
        this.zzpr.zznb = this.zzpr.zzjo | this.zzpr.zzmm;
        this.zzpr.zzlk ^= this.zzpr.zznb;
        this.zzpr.zzlk |= this.zzpr.zzlj;
        this.zzpr.zznb &= ~this.zzpr.zzii;
        this.zzpr.zznb ^= this.zzpr.zziy;
        this.zzpr.zzlk ^= this.zzpr.zznb;
        this.zzpr.zzmm &= ~this.zzpr.zzii;
        this.zzpr.zzmm ^= this.zzpr.zzns;
        this.zzpr.zzmj ^= this.zzpr.zzmm;
        // zzmm is reused as zzjo | zziy for zzlu, then as (zzlj & ~zzlu) ^ zziy. zzlu is rebuilt
        // as zziy ^ zzii and widened by zzlj.
        this.zzpr.zzmm = this.zzpr.zzjo | this.zzpr.zziy;
        this.zzpr.zzlu ^= this.zzpr.zzmm;
        this.zzpr.zzmm = this.zzpr.zzlj & ~this.zzpr.zzlu;
        this.zzpr.zzmm ^= this.zzpr.zziy;
        this.zzpr.zzky ^= this.zzpr.zzlu;
        this.zzpr.zzlu = this.zzpr.zziy ^ this.zzpr.zzii;
        this.zzpr.zzns = this.zzpr.zzlu | this.zzpr.zzlj;
        this.zzpr.zzns ^= this.zzpr.zzna;
        this.zzpr.zzlu |= this.zzpr.zzlj;
        this.zzpr.zzlu ^= this.zzpr.zziq;
        this.zzpr.zziq = this.zzpr.zziy ^ this.zzpr.zzjo;
        this.zzpr.zznx ^= this.zzpr.zziq;
        this.zzpr.zzmt ^= this.zzpr.zznx;
        // zzol still holds zzkj | zzjl here. zzkx takes zzjd & zzol and passes through zzkb, zzne,
        // zzih and zzle into zzki.
        this.zzpr.zznx = this.zzpr.zzjd & this.zzpr.zzol;
        this.zzpr.zzkx ^= this.zzpr.zznx;
        this.zzpr.zzkx &= this.zzpr.zzkb;
        this.zzpr.zzkx ^= this.zzpr.zzne;
        this.zzpr.zzkx &= ~this.zzpr.zzih;
        this.zzpr.zzkx ^= this.zzpr.zzle;
        this.zzpr.zzki ^= this.zzpr.zzkx;
        // Terms on the new zzki and zzjs. zzkx and zzle both hold zzki & ~zzjs; zzne, zznx and
        // zznb all hold zzki & zzjs; zziq = zzki & zzig; and zzna = (zzjs ^ zzki) & zzig. These
        // copies are not changed again, so they still hold equal values when zza returns.
        this.zzpr.zzkx = this.zzpr.zzki & ~this.zzpr.zzjs;
        this.zzpr.zzle = this.zzpr.zzki & ~this.zzpr.zzjs;
        this.zzpr.zzne = this.zzpr.zzki & this.zzpr.zzjs;
        this.zzpr.zznx = this.zzpr.zzki & this.zzpr.zzjs;
        this.zzpr.zziq = this.zzpr.zzki & this.zzpr.zzig;
        this.zzpr.zzna = this.zzpr.zzjs ^ this.zzpr.zzki;
        this.zzpr.zzna &= this.zzpr.zzig;
        this.zzpr.zznb = this.zzpr.zzki & this.zzpr.zzjs;
        // zzol is narrowed to zzjd and XORed with zzny. zzmn carries it through zzkb, zznm, zzih
        // and zzkp into zzjy.
        this.zzpr.zzol &= this.zzpr.zzjd;
        this.zzpr.zzol ^= this.zzpr.zzny;
        this.zzpr.zzmn ^= this.zzpr.zzol;
        this.zzpr.zzmn = this.zzpr.zzkb & ~this.zzpr.zzmn;
        this.zzpr.zzmn ^= this.zzpr.zznm;
        this.zzpr.zzmn &= ~this.zzpr.zzih;
        this.zzpr.zzmn ^= this.zzpr.zzkp;
        this.zzpr.zzjy ^= this.zzpr.zzmn;
        // zzmn = zzni & ~zzjd keeps this value to the end, and zzkp = zzmn | zzjd reduces to zzni
        // | zzjd. With zzni = 0110 and zzjd = 1100, zzmn = 0010 and zzkp = 1110.
        this.zzpr.zzmn = this.zzpr.zzni & ~this.zzpr.zzjd;
        this.zzpr.zzkp = this.zzpr.zzmn | this.zzpr.zzjd;
        this.zzpr.zznm = this.zzpr.zzkp & ~this.zzpr.zzif;
        this.zzpr.zznm ^= this.zzpr.zzni;
        this.zzpr.zzll ^= this.zzpr.zznm;
        this.zzpr.zznk ^= this.zzpr.zzll;
        this.zzpr.zznh ^= this.zzpr.zznk;
        this.zzpr.zznh ^= this.zzpr.zzjc;
        // zznk and zzol both hold zzmo | zznh, and zzll and zzny both hold zznh & ~zzmo. They stay
        // equal until the method returns.
        this.zzpr.zznk = this.zzpr.zzmo | this.zzpr.zznh;
        this.zzpr.zzll = this.zzpr.zznh & ~this.zzpr.zzmo;
        this.zzpr.zzol = this.zzpr.zzmo | this.zzpr.zznh;
        this.zzpr.zzny = this.zzpr.zznh & ~this.zzpr.zzmo;
        // zzku takes zznm. zzkp loses the zzif and zzjl bits and takes zzmy before zzin masks it.
        this.zzpr.zzku ^= this.zzpr.zznm;
        this.zzpr.zzkp &= ~this.zzpr.zzif;
        this.zzpr.zzkp &= ~this.zzpr.zzjl;
        this.zzpr.zzkp ^= this.zzpr.zzmy;
        this.zzpr.zzkp = this.zzpr.zzin & ~this.zzpr.zzkp;
        // zzno, zzmy, zzlq and zzmw combine zzmn with zzif, zzni, zzjl and zzme. zzmw is masked by
        // zzin, and the sum goes into zzjq.
        this.zzpr.zzno ^= this.zzpr.zzmn;
        this.zzpr.zzno |= this.zzpr.zzjl;
        this.zzpr.zzno ^= this.zzpr.zzif;
        this.zzpr.zzno |= this.zzpr.zzme;
        this.zzpr.zzmy = this.zzpr.zzif | this.zzpr.zzmn;
        this.zzpr.zzmy ^= this.zzpr.zzni;
        this.zzpr.zzlq = this.zzpr.zzjl & this.zzpr.zzmy;
        this.zzpr.zzlq ^= this.zzpr.zznz;
        this.zzpr.zzlq &= ~this.zzpr.zzme;
        this.zzpr.zzlq ^= this.zzpr.zzjz;
        this.zzpr.zzmy &= ~this.zzpr.zzjl;
        this.zzpr.zzmy ^= this.zzpr.zzlw;
        this.zzpr.zzno ^= this.zzpr.zzmy;
        this.zzpr.zzmy = this.zzpr.zzmn & ~this.zzpr.zzif;
        this.zzpr.zzmy ^= this.zzpr.zzmn;
        this.zzpr.zzmy &= this.zzpr.zzjl;
        this.zzpr.zzmy ^= this.zzpr.zzmr;
        this.zzpr.zzmw ^= this.zzpr.zzmy;
        this.zzpr.zzmw = this.zzpr.zzin & ~this.zzpr.zzmw;
        this.zzpr.zzmw ^= this.zzpr.zzlq;
        this.zzpr.zzjq ^= this.zzpr.zzmw;
        // Terms on the new zzjq and zzji. zzmw and zzmy hold zzjq & ~zzji, zzlq the bits in
        // exactly one, and zzmr and zzjz the bits in both. With zzjq = 1100 and zzji = 1010 these
        // are 0100, 0110 and 1000.
        this.zzpr.zzmw = this.zzpr.zzjq & ~this.zzpr.zzji;
        this.zzpr.zzlq = this.zzpr.zzji ^ this.zzpr.zzjq;
        this.zzpr.zzmy = this.zzpr.zzjq & ~this.zzpr.zzji;
        this.zzpr.zzmr = this.zzpr.zzjq & this.zzpr.zzji;
        this.zzpr.zzjz = this.zzpr.zzjq & this.zzpr.zzji;
        // zzks is the last value written: (zzif | zzmn) ^ zzlw, with zzmn still zzni & ~zzjd and
        // zzlw still zzni ^ zzjd.
        this.zzpr.zzks = this.zzpr.zzif | this.zzpr.zzmn;
        this.zzpr.zzks ^= this.zzpr.zzlw;
    }
}
