/*
 * Builds a fixed table that pairs one class with another, then answers lookups against it. When
 * the class is initialized, the static block resolves 150 key/value pairs of classes by name
 * through ClassRefs.classForName. It reuses any class already held in the matching ClassRefs
 * keyN/valueN field and stores newly resolved ones back there, then puts each pair into the shared
 * mappings HashMap. findImplementation is the only read path: a single map lookup that returns the
 * class paired with the given one, or null. Lookups made after initialization has finished see all
 * 150 puts.
 */
package com.rsa.cryptoj.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * All state is static and no instance members exist. The only useful operations are the class
 * initialization that fills mappings and the static lookup below. The JVM initializes the class on
 * the first call to findImplementation or first access to mappings, so the whole table is built at
 * that moment rather than at program start.
 */
public class ClassRegistry {
    // Key class -> class registered for it; each class is resolved once and cached in ClassRefs.
    static Map mappings = new HashMap();
    static {
        // Each put uses the same pattern. If the cached ClassRefs field is non-null, that Class is
        // reused. Otherwise the ternary evaluates the assignment, and an assignment expression
        // yields the value just stored. So the class returned by classForName is both cached in
        // ClassRefs and used as the map key or value. Later puts or other readers of key1/value1
        // then get the identical Class object without resolving the name again.
        mappings.put(ClassRefs.key1 == null
                   ? (ClassRefs.key1 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xP"))
                   : ClassRefs.key1,
                     ClassRefs.value1 == null
                   ? (ClassRefs.value1 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.yY"))
                   : ClassRefs.value1);
        // Java evaluates method arguments left to right, so in every pair the key field is checked
        // and, if needed, resolved before the value field. The order of the put statements fixes
        // the order in which the names are resolved. Any side effects of resolving a class, such
        // as running its own static initializer, happen in that order.
        mappings.put(ClassRefs.key2 == null
                   ? (ClassRefs.key2 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.jG"))
                   : ClassRefs.key2,
                     ClassRefs.value2 == null
                   ? (ClassRefs.value2 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Jc"))
                   : ClassRefs.value2);
        // Reuse means whatever class is already stored in a ClassRefs field wins over the name
        // written here. If other code has set key3 or value3 before this block runs, this put
        // records that class, not the one named in the string.
        mappings.put(ClassRefs.key3 == null
                   ? (ClassRefs.key3 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.jK"))
                   : ClassRefs.key3,
                     ClassRefs.value3 == null
                   ? (ClassRefs.value3 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.EN"))
                   : ClassRefs.value3);
        // The ClassRefs fields are shared with any other code that reads or writes them. This
        // block only fills a field that is still null and never clears or overwrites a non-null
        // one. After initialization, each cache field used here holds the same Class object that
        // sits in mappings, unless classForName yielded null for it.
        mappings.put(ClassRefs.key4 == null
                   ? (ClassRefs.key4 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.oX"))
                   : ClassRefs.key4,
                     ClassRefs.value4 == null
                   ? (ClassRefs.value4 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ly"))
                   : ClassRefs.value4);
        // A new pair should follow this pattern with its own pair of ClassRefs fields. Reusing a
        // keyN or valueN that is already set would hand back the class cached there, and the new
        // name in the string would be ignored without any error.
        mappings.put(ClassRefs.key5 == null
                   ? (ClassRefs.key5 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wL"))
                   : ClassRefs.key5,
                     ClassRefs.value5 == null
                   ? (ClassRefs.value5 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.CL"))
                   : ClassRefs.value5);
        mappings.put(ClassRefs.key6 == null
                   ? (ClassRefs.key6 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ej"))
                   : ClassRefs.key6,
                     ClassRefs.value6 == null
                   ? (ClassRefs.value6 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xW"))
                   : ClassRefs.value6);
        mappings.put(ClassRefs.key7 == null
                   ? (ClassRefs.key7 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.cS"))
                   : ClassRefs.key7,
                     ClassRefs.value7 == null
                   ? (ClassRefs.value7 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.AK"))
                   : ClassRefs.value7);
        mappings.put(ClassRefs.key8 == null
                   ? (ClassRefs.key8 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.kV"))
                   : ClassRefs.key8,
                     ClassRefs.value8 == null
                   ? (ClassRefs.value8 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.nt"))
                   : ClassRefs.value8);
        // HashMap.put replaces an existing mapping for an equal key. If two pairs resolved to the
        // same key class, the later put would silently discard the earlier value. With 150 puts
        // the map ends with at most 150 entries, and with exactly 150 when every key class is
        // distinct.
        mappings.put(ClassRefs.key9 == null
                   ? (ClassRefs.key9 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.HK"))
                   : ClassRefs.key9,
                     ClassRefs.value9 == null
                   ? (ClassRefs.value9 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xz"))
                   : ClassRefs.value9);
        mappings.put(ClassRefs.key10 == null
                   ? (ClassRefs.key10 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ln"))
                   : ClassRefs.key10,
                     ClassRefs.value10 == null
                   ? (ClassRefs.value10 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.vS"))
                   : ClassRefs.value10);
        mappings.put(ClassRefs.key11 == null
                   ? (ClassRefs.key11 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.sk"))
                   : ClassRefs.key11,
                     ClassRefs.value11 == null
                   ? (ClassRefs.value11 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.bo"))
                   : ClassRefs.value11);
        mappings.put(ClassRefs.key12 == null
                   ? (ClassRefs.key12 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.IG"))
                   : ClassRefs.key12,
                     ClassRefs.value12 == null
                   ? (ClassRefs.value12 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.LD"))
                   : ClassRefs.value12);
        mappings.put(ClassRefs.key13 == null
                   ? (ClassRefs.key13 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.DG"))
                   : ClassRefs.key13,
                     ClassRefs.value13 == null
                   ? (ClassRefs.value13 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hP"))
                   : ClassRefs.value13);
        mappings.put(ClassRefs.key14 == null
                   ? (ClassRefs.key14 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.KA"))
                   : ClassRefs.key14,
                     ClassRefs.value14 == null
                   ? (ClassRefs.value14 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.iF"))
                   : ClassRefs.value14);
        mappings.put(ClassRefs.key15 == null
                   ? (ClassRefs.key15 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.JA"))
                   : ClassRefs.key15,
                     ClassRefs.value15 == null
                   ? (ClassRefs.value15 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.pE"))
                   : ClassRefs.value15);
        mappings.put(ClassRefs.key16 == null
                   ? (ClassRefs.key16 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.jf"))
                   : ClassRefs.key16,
                     ClassRefs.value16 == null
                   ? (ClassRefs.value16 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.cG"))
                   : ClassRefs.value16);
        mappings.put(ClassRefs.key17 == null
                   ? (ClassRefs.key17 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.DQ"))
                   : ClassRefs.key17,
                     ClassRefs.value17 == null
                   ? (ClassRefs.value17 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xv"))
                   : ClassRefs.value17);
        mappings.put(ClassRefs.key18 == null
                   ? (ClassRefs.key18 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.rl"))
                   : ClassRefs.key18,
                     ClassRefs.value18 == null
                   ? (ClassRefs.value18 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xO"))
                   : ClassRefs.value18);
        mappings.put(ClassRefs.key19 == null
                   ? (ClassRefs.key19 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.el"))
                   : ClassRefs.key19,
                     ClassRefs.value19 == null
                   ? (ClassRefs.value19 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ui"))
                   : ClassRefs.value19);
        mappings.put(ClassRefs.key20 == null
                   ? (ClassRefs.key20 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ug"))
                   : ClassRefs.key20,
                     ClassRefs.value20 == null
                   ? (ClassRefs.value20 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.sO"))
                   : ClassRefs.value20);
        mappings.put(ClassRefs.key21 == null
                   ? (ClassRefs.key21 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.zT"))
                   : ClassRefs.key21,
                     ClassRefs.value21 == null
                   ? (ClassRefs.value21 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.JF"))
                   : ClassRefs.value21);
        mappings.put(ClassRefs.key22 == null
                   ? (ClassRefs.key22 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xB"))
                   : ClassRefs.key22,
                     ClassRefs.value22 == null
                   ? (ClassRefs.value22 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Fp"))
                   : ClassRefs.value22);
        // HashMap accepts null keys and values, so a put does not throw if either side resolves to
        // null. A null value stored here would come back from findImplementation as null, which
        // the caller cannot tell apart from a key that is absent.
        mappings.put(ClassRefs.key23 == null
                   ? (ClassRefs.key23 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.r"))
                   : ClassRefs.key23,
                     ClassRefs.value23 == null
                   ? (ClassRefs.value23 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hD"))
                   : ClassRefs.value23);
        mappings.put(ClassRefs.key24 == null
                   ? (ClassRefs.key24 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Le"))
                   : ClassRefs.key24,
                     ClassRefs.value24 == null
                   ? (ClassRefs.value24 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.KL"))
                   : ClassRefs.value24);
        mappings.put(ClassRefs.key25 == null
                   ? (ClassRefs.key25 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.yX"))
                   : ClassRefs.key25,
                     ClassRefs.value25 == null
                   ? (ClassRefs.value25 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ox"))
                   : ClassRefs.value25);
        mappings.put(ClassRefs.key26 == null
                   ? (ClassRefs.key26 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.mv"))
                   : ClassRefs.key26,
                     ClassRefs.value26 == null
                   ? (ClassRefs.value26 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.sU"))
                   : ClassRefs.value26);
        mappings.put(ClassRefs.key27 == null
                   ? (ClassRefs.key27 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wv"))
                   : ClassRefs.key27,
                     ClassRefs.value27 == null
                   ? (ClassRefs.value27 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Gw"))
                   : ClassRefs.value27);
        mappings.put(ClassRefs.key28 == null
                   ? (ClassRefs.key28 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.HE"))
                   : ClassRefs.key28,
                     ClassRefs.value28 == null
                   ? (ClassRefs.value28 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.pt"))
                   : ClassRefs.value28);
        mappings.put(ClassRefs.key29 == null
                   ? (ClassRefs.key29 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.JM"))
                   : ClassRefs.key29,
                     ClassRefs.value29 == null
                   ? (ClassRefs.value29 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.vz"))
                   : ClassRefs.value29);
        mappings.put(ClassRefs.key30 == null
                   ? (ClassRefs.key30 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hn"))
                   : ClassRefs.key30,
                     ClassRefs.value30 == null
                   ? (ClassRefs.value30 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.zX"))
                   : ClassRefs.value30);
        mappings.put(ClassRefs.key31 == null
                   ? (ClassRefs.key31 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.rZ"))
                   : ClassRefs.key31,
                     ClassRefs.value31 == null
                   ? (ClassRefs.value31 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.lh"))
                   : ClassRefs.value31);
        mappings.put(ClassRefs.key32 == null
                   ? (ClassRefs.key32 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.S"))
                   : ClassRefs.key32,
                     ClassRefs.value32 == null
                   ? (ClassRefs.value32 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Bg"))
                   : ClassRefs.value32);
        mappings.put(ClassRefs.key33 == null
                   ? (ClassRefs.key33 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Lx"))
                   : ClassRefs.key33,
                     ClassRefs.value33 == null
                   ? (ClassRefs.value33 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Jr"))
                   : ClassRefs.value33);
        mappings.put(ClassRefs.key34 == null
                   ? (ClassRefs.key34 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ej"))
                   : ClassRefs.key34,
                     ClassRefs.value34 == null
                   ? (ClassRefs.value34 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Fd"))
                   : ClassRefs.value34);
        mappings.put(ClassRefs.key35 == null
                   ? (ClassRefs.key35 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ad"))
                   : ClassRefs.key35,
                     ClassRefs.value35 == null
                   ? (ClassRefs.value35 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.vq"))
                   : ClassRefs.value35);
        mappings.put(ClassRefs.key36 == null
                   ? (ClassRefs.key36 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.vX"))
                   : ClassRefs.key36,
                     ClassRefs.value36 == null
                   ? (ClassRefs.value36 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.CQ"))
                   : ClassRefs.value36);
        mappings.put(ClassRefs.key37 == null
                   ? (ClassRefs.key37 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.c"))
                   : ClassRefs.key37,
                     ClassRefs.value37 == null
                   ? (ClassRefs.value37 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.lb"))
                   : ClassRefs.value37);
        mappings.put(ClassRefs.key38 == null
                   ? (ClassRefs.key38 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.bx"))
                   : ClassRefs.key38,
                     ClassRefs.value38 == null
                   ? (ClassRefs.value38 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Lu"))
                   : ClassRefs.value38);
        mappings.put(ClassRefs.key39 == null
                   ? (ClassRefs.key39 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.AM"))
                   : ClassRefs.key39,
                     ClassRefs.value39 == null
                   ? (ClassRefs.value39 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.uC"))
                   : ClassRefs.value39);
        // HashMap keeps no insertion order, so the order of these statements does not affect
        // lookups. Only the key's hashCode and equals matter. Reordering pairs changes nothing in
        // the results of findImplementation, only the order in which names are resolved during
        // initialization.
        mappings.put(ClassRefs.key40 == null
                   ? (ClassRefs.key40 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.rq"))
                   : ClassRefs.key40,
                     ClassRefs.value40 == null
                   ? (ClassRefs.value40 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.to"))
                   : ClassRefs.value40);
        mappings.put(ClassRefs.key41 == null
                   ? (ClassRefs.key41 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xU"))
                   : ClassRefs.key41,
                     ClassRefs.value41 == null
                   ? (ClassRefs.value41 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wQ"))
                   : ClassRefs.value41);
        mappings.put(ClassRefs.key42 == null
                   ? (ClassRefs.key42 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.bM"))
                   : ClassRefs.key42,
                     ClassRefs.value42 == null
                   ? (ClassRefs.value42 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Lh"))
                   : ClassRefs.value42);
        mappings.put(ClassRefs.key43 == null
                   ? (ClassRefs.key43 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.bz"))
                   : ClassRefs.key43,
                     ClassRefs.value43 == null
                   ? (ClassRefs.value43 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.md"))
                   : ClassRefs.value43);
        mappings.put(ClassRefs.key44 == null
                   ? (ClassRefs.key44 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.tz"))
                   : ClassRefs.key44,
                     ClassRefs.value44 == null
                   ? (ClassRefs.value44 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.dL"))
                   : ClassRefs.value44);
        mappings.put(ClassRefs.key45 == null
                   ? (ClassRefs.key45 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.GX"))
                   : ClassRefs.key45,
                     ClassRefs.value45 == null
                   ? (ClassRefs.value45 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Hx"))
                   : ClassRefs.value45);
        mappings.put(ClassRefs.key46 == null
                   ? (ClassRefs.key46 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.mQ"))
                   : ClassRefs.key46,
                     ClassRefs.value46 == null
                   ? (ClassRefs.value46 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.HM"))
                   : ClassRefs.value46);
        mappings.put(ClassRefs.key47 == null
                   ? (ClassRefs.key47 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.FS"))
                   : ClassRefs.key47,
                     ClassRefs.value47 == null
                   ? (ClassRefs.value47 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.fV"))
                   : ClassRefs.value47);
        mappings.put(ClassRefs.key48 == null
                   ? (ClassRefs.key48 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.y"))
                   : ClassRefs.key48,
                     ClassRefs.value48 == null
                   ? (ClassRefs.value48 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.mN"))
                   : ClassRefs.value48);
        mappings.put(ClassRefs.key49 == null
                   ? (ClassRefs.key49 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.di"))
                   : ClassRefs.key49,
                     ClassRefs.value49 == null
                   ? (ClassRefs.value49 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.fY"))
                   : ClassRefs.value49);
        mappings.put(ClassRefs.key50 == null
                   ? (ClassRefs.key50 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.iC"))
                   : ClassRefs.key50,
                     ClassRefs.value50 == null
                   ? (ClassRefs.value50 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.KJ"))
                   : ClassRefs.value50);
        mappings.put(ClassRefs.key51 == null
                   ? (ClassRefs.key51 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.cr"))
                   : ClassRefs.key51,
                     ClassRefs.value51 == null
                   ? (ClassRefs.value51 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.jT"))
                   : ClassRefs.value51);
        mappings.put(ClassRefs.key52 == null
                   ? (ClassRefs.key52 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.yL"))
                   : ClassRefs.key52,
                     ClassRefs.value52 == null
                   ? (ClassRefs.value52 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wt"))
                   : ClassRefs.value52);
        mappings.put(ClassRefs.key53 == null
                   ? (ClassRefs.key53 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.KN"))
                   : ClassRefs.key53,
                     ClassRefs.value53 == null
                   ? (ClassRefs.value53 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.tf"))
                   : ClassRefs.value53);
        mappings.put(ClassRefs.key54 == null
                   ? (ClassRefs.key54 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Jt"))
                   : ClassRefs.key54,
                     ClassRefs.value54 == null
                   ? (ClassRefs.value54 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.dg"))
                   : ClassRefs.value54);
        mappings.put(ClassRefs.key55 == null
                   ? (ClassRefs.key55 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.cq"))
                   : ClassRefs.key55,
                     ClassRefs.value55 == null
                   ? (ClassRefs.value55 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.M"))
                   : ClassRefs.value55);
        mappings.put(ClassRefs.key56 == null
                   ? (ClassRefs.key56 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.rB"))
                   : ClassRefs.key56,
                     ClassRefs.value56 == null
                   ? (ClassRefs.value56 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.bQ"))
                   : ClassRefs.value56);
        mappings.put(ClassRefs.key57 == null
                   ? (ClassRefs.key57 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.dc"))
                   : ClassRefs.key57,
                     ClassRefs.value57 == null
                   ? (ClassRefs.value57 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Cu"))
                   : ClassRefs.value57);
        mappings.put(ClassRefs.key58 == null
                   ? (ClassRefs.key58 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.AI"))
                   : ClassRefs.key58,
                     ClassRefs.value58 == null
                   ? (ClassRefs.value58 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.GK"))
                   : ClassRefs.value58);
        mappings.put(ClassRefs.key59 == null
                   ? (ClassRefs.key59 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xI"))
                   : ClassRefs.key59,
                     ClassRefs.value59 == null
                   ? (ClassRefs.value59 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.KQ"))
                   : ClassRefs.value59);
        mappings.put(ClassRefs.key60 == null
                   ? (ClassRefs.key60 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.oT"))
                   : ClassRefs.key60,
                     ClassRefs.value60 == null
                   ? (ClassRefs.value60 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.AH"))
                   : ClassRefs.value60);
        mappings.put(ClassRefs.key61 == null
                   ? (ClassRefs.key61 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ka"))
                   : ClassRefs.key61,
                     ClassRefs.value61 == null
                   ? (ClassRefs.value61 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.bU"))
                   : ClassRefs.value61);
        mappings.put(ClassRefs.key62 == null
                   ? (ClassRefs.key62 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xf"))
                   : ClassRefs.key62,
                     ClassRefs.value62 == null
                   ? (ClassRefs.value62 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xV"))
                   : ClassRefs.value62);
        mappings.put(ClassRefs.key63 == null
                   ? (ClassRefs.key63 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.lm"))
                   : ClassRefs.key63,
                     ClassRefs.value63 == null
                   ? (ClassRefs.value63 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.DK"))
                   : ClassRefs.value63);
        mappings.put(ClassRefs.key64 == null
                   ? (ClassRefs.key64 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.CR"))
                   : ClassRefs.key64,
                     ClassRefs.value64 == null
                   ? (ClassRefs.value64 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.fP"))
                   : ClassRefs.value64);
        mappings.put(ClassRefs.key65 == null
                   ? (ClassRefs.key65 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.sl"))
                   : ClassRefs.key65,
                     ClassRefs.value65 == null
                   ? (ClassRefs.value65 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.El"))
                   : ClassRefs.value65);
        mappings.put(ClassRefs.key66 == null
                   ? (ClassRefs.key66 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.fd"))
                   : ClassRefs.key66,
                     ClassRefs.value66 == null
                   ? (ClassRefs.value66 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.pM"))
                   : ClassRefs.value66);
        mappings.put(ClassRefs.key67 == null
                   ? (ClassRefs.key67 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.tq"))
                   : ClassRefs.key67,
                     ClassRefs.value67 == null
                   ? (ClassRefs.value67 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.De"))
                   : ClassRefs.value67);
        mappings.put(ClassRefs.key68 == null
                   ? (ClassRefs.key68 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.pc"))
                   : ClassRefs.key68,
                     ClassRefs.value68 == null
                   ? (ClassRefs.value68 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Lz"))
                   : ClassRefs.value68);
        mappings.put(ClassRefs.key69 == null
                   ? (ClassRefs.key69 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.BG"))
                   : ClassRefs.key69,
                     ClassRefs.value69 == null
                   ? (ClassRefs.value69 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ir"))
                   : ClassRefs.value69);
        mappings.put(ClassRefs.key70 == null
                   ? (ClassRefs.key70 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.bc"))
                   : ClassRefs.key70,
                     ClassRefs.value70 == null
                   ? (ClassRefs.value70 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.HO"))
                   : ClassRefs.value70);
        mappings.put(ClassRefs.key71 == null
                   ? (ClassRefs.key71 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ys"))
                   : ClassRefs.key71,
                     ClassRefs.value71 == null
                   ? (ClassRefs.value71 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.fU"))
                   : ClassRefs.value71);
        mappings.put(ClassRefs.key72 == null
                   ? (ClassRefs.key72 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Co"))
                   : ClassRefs.key72,
                     ClassRefs.value72 == null
                   ? (ClassRefs.value72 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wo"))
                   : ClassRefs.value72);
        mappings.put(ClassRefs.key73 == null
                   ? (ClassRefs.key73 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.BF"))
                   : ClassRefs.key73,
                     ClassRefs.value73 == null
                   ? (ClassRefs.value73 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.lV"))
                   : ClassRefs.value73);
        // Resolution cost is paid in full on first use. Up to 300 classForName calls run here, one
        // per key and one per value, minus any whose ClassRefs field was already set. The calling
        // thread of the first lookup waits for all of them.
        mappings.put(ClassRefs.key74 == null
                   ? (ClassRefs.key74 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.vU"))
                   : ClassRefs.key74,
                     ClassRefs.value74 == null
                   ? (ClassRefs.value74 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.uF"))
                   : ClassRefs.value74);
        mappings.put(ClassRefs.key75 == null
                   ? (ClassRefs.key75 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ih"))
                   : ClassRefs.key75,
                     ClassRefs.value75 == null
                   ? (ClassRefs.value75 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hs"))
                   : ClassRefs.value75);
        mappings.put(ClassRefs.key76 == null
                   ? (ClassRefs.key76 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.li"))
                   : ClassRefs.key76,
                     ClassRefs.value76 == null
                   ? (ClassRefs.value76 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.LB"))
                   : ClassRefs.value76);
        mappings.put(ClassRefs.key77 == null
                   ? (ClassRefs.key77 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.EW"))
                   : ClassRefs.key77,
                     ClassRefs.value77 == null
                   ? (ClassRefs.value77 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Fh"))
                   : ClassRefs.value77);
        mappings.put(ClassRefs.key78 == null
                   ? (ClassRefs.key78 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Gc"))
                   : ClassRefs.key78,
                     ClassRefs.value78 == null
                   ? (ClassRefs.value78 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.HZ"))
                   : ClassRefs.value78);
        mappings.put(ClassRefs.key79 == null
                   ? (ClassRefs.key79 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.tT"))
                   : ClassRefs.key79,
                     ClassRefs.value79 == null
                   ? (ClassRefs.value79 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.GA"))
                   : ClassRefs.value79);
        mappings.put(ClassRefs.key80 == null
                   ? (ClassRefs.key80 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Lv"))
                   : ClassRefs.key80,
                     ClassRefs.value80 == null
                   ? (ClassRefs.value80 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hc"))
                   : ClassRefs.value80);
        mappings.put(ClassRefs.key81 == null
                   ? (ClassRefs.key81 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.iw"))
                   : ClassRefs.key81,
                     ClassRefs.value81 == null
                   ? (ClassRefs.value81 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wl"))
                   : ClassRefs.value81);
        mappings.put(ClassRefs.key82 == null
                   ? (ClassRefs.key82 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.fT"))
                   : ClassRefs.key82,
                     ClassRefs.value82 == null
                   ? (ClassRefs.value82 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Bv"))
                   : ClassRefs.value82);
        mappings.put(ClassRefs.key83 == null
                   ? (ClassRefs.key83 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.mp"))
                   : ClassRefs.key83,
                     ClassRefs.value83 == null
                   ? (ClassRefs.value83 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wZ"))
                   : ClassRefs.value83);
        mappings.put(ClassRefs.key84 == null
                   ? (ClassRefs.key84 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.yb"))
                   : ClassRefs.key84,
                     ClassRefs.value84 == null
                   ? (ClassRefs.value84 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hM"))
                   : ClassRefs.value84);
        mappings.put(ClassRefs.key85 == null
                   ? (ClassRefs.key85 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.lY"))
                   : ClassRefs.key85,
                     ClassRefs.value85 == null
                   ? (ClassRefs.value85 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.KE"))
                   : ClassRefs.value85);
        mappings.put(ClassRefs.key86 == null
                   ? (ClassRefs.key86 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.sj"))
                   : ClassRefs.key86,
                     ClassRefs.value86 == null
                   ? (ClassRefs.value86 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ji"))
                   : ClassRefs.value86);
        mappings.put(ClassRefs.key87 == null
                   ? (ClassRefs.key87 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wI"))
                   : ClassRefs.key87,
                     ClassRefs.value87 == null
                   ? (ClassRefs.value87 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.oF"))
                   : ClassRefs.value87);
        mappings.put(ClassRefs.key88 == null
                   ? (ClassRefs.key88 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.KC"))
                   : ClassRefs.key88,
                     ClassRefs.value88 == null
                   ? (ClassRefs.value88 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.tC"))
                   : ClassRefs.value88);
        mappings.put(ClassRefs.key89 == null
                   ? (ClassRefs.key89 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ll"))
                   : ClassRefs.key89,
                     ClassRefs.value89 == null
                   ? (ClassRefs.value89 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ag"))
                   : ClassRefs.value89);
        mappings.put(ClassRefs.key90 == null
                   ? (ClassRefs.key90 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.CK"))
                   : ClassRefs.key90,
                     ClassRefs.value90 == null
                   ? (ClassRefs.value90 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.pm"))
                   : ClassRefs.value90);
        mappings.put(ClassRefs.key91 == null
                   ? (ClassRefs.key91 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ne"))
                   : ClassRefs.key91,
                     ClassRefs.value91 == null
                   ? (ClassRefs.value91 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Hi"))
                   : ClassRefs.value91);
        mappings.put(ClassRefs.key92 == null
                   ? (ClassRefs.key92 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.CU"))
                   : ClassRefs.key92,
                     ClassRefs.value92 == null
                   ? (ClassRefs.value92 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ye"))
                   : ClassRefs.value92);
        mappings.put(ClassRefs.key93 == null
                   ? (ClassRefs.key93 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.rr"))
                   : ClassRefs.key93,
                     ClassRefs.value93 == null
                   ? (ClassRefs.value93 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hq"))
                   : ClassRefs.value93);
        mappings.put(ClassRefs.key94 == null
                   ? (ClassRefs.key94 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.qO"))
                   : ClassRefs.key94,
                     ClassRefs.value94 == null
                   ? (ClassRefs.value94 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.vj"))
                   : ClassRefs.value94);
        mappings.put(ClassRefs.key95 == null
                   ? (ClassRefs.key95 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.BP"))
                   : ClassRefs.key95,
                     ClassRefs.value95 == null
                   ? (ClassRefs.value95 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.eZ"))
                   : ClassRefs.value95);
        mappings.put(ClassRefs.key96 == null
                   ? (ClassRefs.key96 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hv"))
                   : ClassRefs.key96,
                     ClassRefs.value96 == null
                   ? (ClassRefs.value96 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.FZ"))
                   : ClassRefs.value96);
        mappings.put(ClassRefs.key97 == null
                   ? (ClassRefs.key97 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.KR"))
                   : ClassRefs.key97,
                     ClassRefs.value97 == null
                   ? (ClassRefs.value97 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ll"))
                   : ClassRefs.value97);
        mappings.put(ClassRefs.key98 == null
                   ? (ClassRefs.key98 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.sE"))
                   : ClassRefs.key98,
                     ClassRefs.value98 == null
                   ? (ClassRefs.value98 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.at"))
                   : ClassRefs.value98);
        mappings.put(ClassRefs.key99 == null
                   ? (ClassRefs.key99 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ju"))
                   : ClassRefs.key99,
                     ClassRefs.value99 == null
                   ? (ClassRefs.value99 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.sn"))
                   : ClassRefs.value99);
        // Only unchecked exceptions can leave a static initializer. If one escapes any of these
        // puts, initialization fails and the first access throws ExceptionInInitializerError.
        // Later accesses to the class throw NoClassDefFoundError. A partly filled map is therefore
        // never reached through a completed initialization.
        mappings.put(ClassRefs.key100 == null
                   ? (ClassRefs.key100 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.nm"))
                   : ClassRefs.key100,
                     ClassRefs.value100 == null
                   ? (ClassRefs.value100 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xt"))
                   : ClassRefs.value100);
        mappings.put(ClassRefs.key101 == null
                   ? (ClassRefs.key101 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ic"))
                   : ClassRefs.key101,
                     ClassRefs.value101 == null
                   ? (ClassRefs.value101 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.yj"))
                   : ClassRefs.value101);
        mappings.put(ClassRefs.key102 == null
                   ? (ClassRefs.key102 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.yN"))
                   : ClassRefs.key102,
                     ClassRefs.value102 == null
                   ? (ClassRefs.value102 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Hm"))
                   : ClassRefs.value102);
        mappings.put(ClassRefs.key103 == null
                   ? (ClassRefs.key103 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.HX"))
                   : ClassRefs.key103,
                     ClassRefs.value103 == null
                   ? (ClassRefs.value103 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.iy"))
                   : ClassRefs.value103);
        mappings.put(ClassRefs.key104 == null
                   ? (ClassRefs.key104 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.zO"))
                   : ClassRefs.key104,
                     ClassRefs.value104 == null
                   ? (ClassRefs.value104 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.vp"))
                   : ClassRefs.value104);
        mappings.put(ClassRefs.key105 == null
                   ? (ClassRefs.key105 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ee"))
                   : ClassRefs.key105,
                     ClassRefs.value105 == null
                   ? (ClassRefs.value105 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wj"))
                   : ClassRefs.value105);
        mappings.put(ClassRefs.key106 == null
                   ? (ClassRefs.key106 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.B"))
                   : ClassRefs.key106,
                     ClassRefs.value106 == null
                   ? (ClassRefs.value106 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.fr"))
                   : ClassRefs.value106);
        mappings.put(ClassRefs.key107 == null
                   ? (ClassRefs.key107 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Bn"))
                   : ClassRefs.key107,
                     ClassRefs.value107 == null
                   ? (ClassRefs.value107 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Fj"))
                   : ClassRefs.value107);
        mappings.put(ClassRefs.key108 == null
                   ? (ClassRefs.key108 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.dA"))
                   : ClassRefs.key108,
                     ClassRefs.value108 == null
                   ? (ClassRefs.value108 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.oe"))
                   : ClassRefs.value108);
        mappings.put(ClassRefs.key109 == null
                   ? (ClassRefs.key109 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.cO"))
                   : ClassRefs.key109,
                     ClassRefs.value109 == null
                   ? (ClassRefs.value109 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Dt"))
                   : ClassRefs.value109);
        mappings.put(ClassRefs.key110 == null
                   ? (ClassRefs.key110 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.lj"))
                   : ClassRefs.key110,
                     ClassRefs.value110 == null
                   ? (ClassRefs.value110 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.io"))
                   : ClassRefs.value110);
        mappings.put(ClassRefs.key111 == null
                   ? (ClassRefs.key111 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Fv"))
                   : ClassRefs.key111,
                     ClassRefs.value111 == null
                   ? (ClassRefs.value111 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.P"))
                   : ClassRefs.value111);
        mappings.put(ClassRefs.key112 == null
                   ? (ClassRefs.key112 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.GN"))
                   : ClassRefs.key112,
                     ClassRefs.value112 == null
                   ? (ClassRefs.value112 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.jp"))
                   : ClassRefs.value112);
        mappings.put(ClassRefs.key113 == null
                   ? (ClassRefs.key113 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.mF"))
                   : ClassRefs.key113,
                     ClassRefs.value113 == null
                   ? (ClassRefs.value113 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.nz"))
                   : ClassRefs.value113);
        mappings.put(ClassRefs.key114 == null
                   ? (ClassRefs.key114 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.es"))
                   : ClassRefs.key114,
                     ClassRefs.value114 == null
                   ? (ClassRefs.value114 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xm"))
                   : ClassRefs.value114);
        mappings.put(ClassRefs.key115 == null
                   ? (ClassRefs.key115 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ew"))
                   : ClassRefs.key115,
                     ClassRefs.value115 == null
                   ? (ClassRefs.value115 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.rj"))
                   : ClassRefs.value115);
        mappings.put(ClassRefs.key116 == null
                   ? (ClassRefs.key116 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.kQ"))
                   : ClassRefs.key116,
                     ClassRefs.value116 == null
                   ? (ClassRefs.value116 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.o"))
                   : ClassRefs.value116);
        mappings.put(ClassRefs.key117 == null
                   ? (ClassRefs.key117 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hW"))
                   : ClassRefs.key117,
                     ClassRefs.value117 == null
                   ? (ClassRefs.value117 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.JO"))
                   : ClassRefs.value117);
        mappings.put(ClassRefs.key118 == null
                   ? (ClassRefs.key118 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.df"))
                   : ClassRefs.key118,
                     ClassRefs.value118 == null
                   ? (ClassRefs.value118 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.tu"))
                   : ClassRefs.value118);
        mappings.put(ClassRefs.key119 == null
                   ? (ClassRefs.key119 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.If"))
                   : ClassRefs.key119,
                     ClassRefs.value119 == null
                   ? (ClassRefs.value119 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.qI"))
                   : ClassRefs.value119);
        mappings.put(ClassRefs.key120 == null
                   ? (ClassRefs.key120 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.gx"))
                   : ClassRefs.key120,
                     ClassRefs.value120 == null
                   ? (ClassRefs.value120 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ci"))
                   : ClassRefs.value120);
        mappings.put(ClassRefs.key121 == null
                   ? (ClassRefs.key121 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.qH"))
                   : ClassRefs.key121,
                     ClassRefs.value121 == null
                   ? (ClassRefs.value121 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.O"))
                   : ClassRefs.value121);
        mappings.put(ClassRefs.key122 == null
                   ? (ClassRefs.key122 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ut"))
                   : ClassRefs.key122,
                     ClassRefs.value122 == null
                   ? (ClassRefs.value122 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.pj"))
                   : ClassRefs.value122);
        mappings.put(ClassRefs.key123 == null
                   ? (ClassRefs.key123 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.us"))
                   : ClassRefs.key123,
                     ClassRefs.value123 == null
                   ? (ClassRefs.value123 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Dv"))
                   : ClassRefs.value123);
        mappings.put(ClassRefs.key124 == null
                   ? (ClassRefs.key124 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.oq"))
                   : ClassRefs.key124,
                     ClassRefs.value124 == null
                   ? (ClassRefs.value124 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.AP"))
                   : ClassRefs.value124);
        mappings.put(ClassRefs.key125 == null
                   ? (ClassRefs.key125 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Br"))
                   : ClassRefs.key125,
                     ClassRefs.value125 == null
                   ? (ClassRefs.value125 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.in"))
                   : ClassRefs.value125);
        mappings.put(ClassRefs.key126 == null
                   ? (ClassRefs.key126 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ia"))
                   : ClassRefs.key126,
                     ClassRefs.value126 == null
                   ? (ClassRefs.value126 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.fX"))
                   : ClassRefs.value126);
        mappings.put(ClassRefs.key127 == null
                   ? (ClassRefs.key127 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Id"))
                   : ClassRefs.key127,
                     ClassRefs.value127 == null
                   ? (ClassRefs.value127 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.gB"))
                   : ClassRefs.value127);
        // Other threads that touch the class while it is initializing block until this block
        // completes, as the JVM's class initialization rules require. They cannot observe mappings
        // with only some of these entries.
        mappings.put(ClassRefs.key128 == null
                   ? (ClassRefs.key128 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.CP"))
                   : ClassRefs.key128,
                     ClassRefs.value128 == null
                   ? (ClassRefs.value128 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.sV"))
                   : ClassRefs.value128);
        mappings.put(ClassRefs.key129 == null
                   ? (ClassRefs.key129 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.yt"))
                   : ClassRefs.key129,
                     ClassRefs.value129 == null
                   ? (ClassRefs.value129 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ht"))
                   : ClassRefs.value129);
        mappings.put(ClassRefs.key130 == null
                   ? (ClassRefs.key130 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ko"))
                   : ClassRefs.key130,
                     ClassRefs.value130 == null
                   ? (ClassRefs.value130 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.pW"))
                   : ClassRefs.value130);
        mappings.put(ClassRefs.key131 == null
                   ? (ClassRefs.key131 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.cx"))
                   : ClassRefs.key131,
                     ClassRefs.value131 == null
                   ? (ClassRefs.value131 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Dz"))
                   : ClassRefs.value131);
        mappings.put(ClassRefs.key132 == null
                   ? (ClassRefs.key132 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hY"))
                   : ClassRefs.key132,
                     ClassRefs.value132 == null
                   ? (ClassRefs.value132 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.yB"))
                   : ClassRefs.value132);
        mappings.put(ClassRefs.key133 == null
                   ? (ClassRefs.key133 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.pQ"))
                   : ClassRefs.key133,
                     ClassRefs.value133 == null
                   ? (ClassRefs.value133 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.wf"))
                   : ClassRefs.value133);
        mappings.put(ClassRefs.key134 == null
                   ? (ClassRefs.key134 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.FD"))
                   : ClassRefs.key134,
                     ClassRefs.value134 == null
                   ? (ClassRefs.value134 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.yz"))
                   : ClassRefs.value134);
        mappings.put(ClassRefs.key135 == null
                   ? (ClassRefs.key135 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.rY"))
                   : ClassRefs.key135,
                     ClassRefs.value135 == null
                   ? (ClassRefs.value135 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.xK"))
                   : ClassRefs.value135);
        mappings.put(ClassRefs.key136 == null
                   ? (ClassRefs.key136 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.jq"))
                   : ClassRefs.key136,
                     ClassRefs.value136 == null
                   ? (ClassRefs.value136 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.fq"))
                   : ClassRefs.value136);
        mappings.put(ClassRefs.key137 == null
                   ? (ClassRefs.key137 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ng"))
                   : ClassRefs.key137,
                     ClassRefs.value137 == null
                   ? (ClassRefs.value137 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.qn"))
                   : ClassRefs.value137);
        mappings.put(ClassRefs.key138 == null
                   ? (ClassRefs.key138 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.EJ"))
                   : ClassRefs.key138,
                     ClassRefs.value138 == null
                   ? (ClassRefs.value138 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.DO"))
                   : ClassRefs.value138);
        mappings.put(ClassRefs.key139 == null
                   ? (ClassRefs.key139 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.bk"))
                   : ClassRefs.key139,
                     ClassRefs.value139 == null
                   ? (ClassRefs.value139 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ek"))
                   : ClassRefs.value139);
        mappings.put(ClassRefs.key140 == null
                   ? (ClassRefs.key140 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.iB"))
                   : ClassRefs.key140,
                     ClassRefs.value140 == null
                   ? (ClassRefs.value140 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.iv"))
                   : ClassRefs.value140);
        mappings.put(ClassRefs.key141 == null
                   ? (ClassRefs.key141 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.kE"))
                   : ClassRefs.key141,
                     ClassRefs.value141 == null
                   ? (ClassRefs.value141 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.KT"))
                   : ClassRefs.value141);
        mappings.put(ClassRefs.key142 == null
                   ? (ClassRefs.key142 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ig"))
                   : ClassRefs.key142,
                     ClassRefs.value142 == null
                   ? (ClassRefs.value142 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.gJ"))
                   : ClassRefs.value142);
        mappings.put(ClassRefs.key143 == null
                   ? (ClassRefs.key143 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.kO"))
                   : ClassRefs.key143,
                     ClassRefs.value143 == null
                   ? (ClassRefs.value143 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Lb"))
                   : ClassRefs.value143);
        mappings.put(ClassRefs.key144 == null
                   ? (ClassRefs.key144 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.hK"))
                   : ClassRefs.key144,
                     ClassRefs.value144 == null
                   ? (ClassRefs.value144 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Al"))
                   : ClassRefs.value144);
        mappings.put(ClassRefs.key145 == null
                   ? (ClassRefs.key145 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ma"))
                   : ClassRefs.key145,
                     ClassRefs.value145 == null
                   ? (ClassRefs.value145 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.kG"))
                   : ClassRefs.value145);
        mappings.put(ClassRefs.key146 == null
                   ? (ClassRefs.key146 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.En"))
                   : ClassRefs.key146,
                     ClassRefs.value146 == null
                   ? (ClassRefs.value146 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ff"))
                   : ClassRefs.value146);
        mappings.put(ClassRefs.key147 == null
                   ? (ClassRefs.key147 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Ae"))
                   : ClassRefs.key147,
                     ClassRefs.value147 == null
                   ? (ClassRefs.value147 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.cy"))
                   : ClassRefs.value147);
        mappings.put(ClassRefs.key148 == null
                   ? (ClassRefs.key148 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.ea"))
                   : ClassRefs.key148,
                     ClassRefs.value148 == null
                   ? (ClassRefs.value148 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Hp"))
                   : ClassRefs.value148);
        mappings.put(ClassRefs.key149 == null
                   ? (ClassRefs.key149 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.Dw"))
                   : ClassRefs.key149,
                     ClassRefs.value149 == null
                   ? (ClassRefs.value149 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.IW"))
                   : ClassRefs.value149);
        // This is the last of the 150 pairs. Once this put returns, the static block ends and
        // class initialization completes. From then on mappings changes only if code with package
        // access modifies it, since the field is package-visible and not final.
        mappings.put(ClassRefs.key150 == null
                   ? (ClassRefs.key150 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.iL"))
                   : ClassRefs.key150,
                     ClassRefs.value150 == null
                   ? (ClassRefs.value150 = ClassRefs.classForName("com.rsa.cryptoj.registry.j.qX"))
                   : ClassRefs.value150);
    }
    /**
     * Looks up the class registered for iface. For example, passing the Class held in
     * ClassRefs.key1, resolved from the name ending in xP, returns ClassRefs.value1, resolved from
     * the name ending in yY. A class that was never used as a key gives null. Passing null returns
     * whatever value is stored under a null key, or null if there is none. Calling this method is
     * also what triggers the static block on first use.
     */
    public static Class findImplementation(Class iface) {
        // Class does not override equals or hashCode, so the match is by object identity. The
        // argument must be the exact Class object stored as a key. A class with the same name
        // loaded by a different class loader is a different object and gets null. The cast is
        // needed because the map is raw. It succeeds for every value put by the static block, but
        // a value of another type added to mappings elsewhere would make it throw
        // ClassCastException.
        return (Class) mappings.get(iface);
    }
}
