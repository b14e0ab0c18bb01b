/*
 * Gathers collection operations behind one class. Each companion function hands its arguments
 * unchanged to a same-named function in one of several helper classes and returns that result.
 * None of them checks, copies or converts its input, so null, empty or out-of-range arguments, and
 * any exception, are handled by the target alone. The private constructor stops instances from
 * being made. The class still extends CollectionsKt___CollectionsKt, which is also the most
 * frequent target of the functions here.
 */
package kotlin.collections

import java.util.Enumeration
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence
import randomness.RandomSource

/**
 * Static entry points that forward to the collection helper classes.
 */
class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {
    companion object {
        /**
         * Goes to CollectionsKt___CollectionsKt. Every function below that names that class does
         * the same, and the others go to the smaller helper classes noted at their first use.
         */
        @JvmStatic
        fun D1D(iterable: Iterable<*>): Sequence<*> {
            return CollectionsKt___CollectionsKt.D1D(iterable)
        }

        @JvmStatic
        fun DK_RKh7Rb(iterable: Iterable<*>, comparator: Comparator<*>): List<*> {
            return CollectionsKt___CollectionsKt.DK_RKh7Rb(iterable, comparator)
        }

        @JvmStatic
        fun DKbh7(list: List<*>): Any? {
            return CollectionsKt___CollectionsKt.DKbh7(list)
        }

        /**
         * First of the functions sent to z77R7bRD_2, which also serves RKhRb1bz, Rb77R7, _hzh, bz,
         * h7 and zhKzbKD.
         */
        @JvmStatic
        fun D__z(collection: Collection<*>, sequence: Sequence<*>): Boolean {
            return z77R7bRD_2.D__z(collection, sequence)
        }

        /**
         * The only function forwarded to R1D_2. The Enumeration is passed on as given.
         */
        @JvmStatic
        fun KR(enumeration: Enumeration<*>): Iterator<*> {
            return R1D_2.KR(enumeration)
        }

        /**
         * Returns Unit, so any effect happens inside the target. z1_h_2 also serves RbKDhR1z.
         */
        @JvmStatic
        fun Kbb(list: List<*>, comparator: Comparator<*>) {
            z1_h_2.Kbb(list, comparator)
        }

        /**
         * Takes no arguments. Its target R_b_z7K_2 also backs R1D, _71RD7K1, __7K_D, bbKR, bh, h1,
         * h7_, hDz7b1_, hK and hh.
         */
        @JvmStatic
        fun R17() {
            R_b_z7K_2.R17()
        }

        /**
         * All six arguments, nullable ones included, go to R_b_z7K_2.R1D in the same order. The
         * three Ints are not range-checked here.
         */
        @JvmStatic
        fun R1D(list: List<*>?, comparable: Comparable<*>?, i: Int, i1: Int, i2: Int, o: Any?): Int {
            return R_b_z7K_2.R1D(list, comparable, i, i1, i2, o)
        }

        /**
         * First of the functions sent to Kz1bb_2, along with __hK, b_1z and hR.
         */
        @JvmStatic
        fun R1RK(): List<*> {
            return Kz1bb_2.R1RK()
        }

        @JvmStatic
        fun RDD_b(list: List<*>): Any? {
            return CollectionsKt___CollectionsKt.RDD_b(list)
        }

        /**
         * The only function forwarded to b7R_2. It returns Unit.
         */
        @JvmStatic
        fun RDb(list: List<*>) {
            b7R_2.RDb(list)
        }

        /**
         * The Function1 is passed on with star-projected types, so its parameter and result types
         * are not checked at this call.
         */
        @JvmStatic
        fun RKhRb1bz(iterable: Iterable<*>, function: Function1<*, *>): Boolean {
            return z77R7bRD_2.RKhRb1bz(iterable, function)
        }

        @JvmStatic
        fun Rb77R7(iterable: Iterable<*>): Collection<*> {
            return z77R7bRD_2.Rb77R7(iterable)
        }

        @JvmStatic
        fun RbKDhR1z(list: List<*>) {
            z1_h_2.RbKDhR1z(list)
        }

        @JvmStatic
        fun RhKDK(iterable: Iterable<*>): Any? {
            return CollectionsKt___CollectionsKt.RhKDK(iterable)
        }

        /**
         * Goes to _z1_1_2, which also serves _b7_. The Int is passed on unchecked.
         */
        @JvmStatic
        fun RhhD_(iterable: Iterable<*>, i: Int): Int {
            return _z1_1_2.RhhD_(iterable, i)
        }

        @JvmStatic
        fun _1hbz_bb(iterable: Iterable<*>): Set<*> {
            return CollectionsKt___CollectionsKt._1hbz_bb(iterable)
        }

        @JvmStatic
        fun _71RD7K1(collection: Collection<*>): IntRange {
            return R_b_z7K_2._71RD7K1(collection)
        }

        @JvmStatic
        fun _7b(iterable: Iterable<*>, i: Int): List<*> {
            return CollectionsKt___CollectionsKt._7b(iterable, i)
        }

        /**
         * The RandomSource comes from the randomness package, not kotlin.random, and is passed on
         * as given.
         */
        @JvmStatic
        fun _Kb1(collection: Collection<*>, random: RandomSource): Any? {
            return CollectionsKt___CollectionsKt._Kb1(collection, random)
        }

        @JvmStatic
        fun _R7D11D(iterable: Iterable<*>): List<*> {
            return CollectionsKt___CollectionsKt._R7D11D(iterable)
        }

        @JvmStatic
        fun _R7zD17DD(collection: Collection<*>, o: Any?): List<*> {
            return CollectionsKt___CollectionsKt._R7zD17DD(collection, o)
        }

        /**
         * The vararg array is spread with * into the target's own vararg, so callers may pass
         * separate values or spread an existing array.
         */
        @JvmStatic
        fun __7K_D(vararg os: Any?): List<*> {
            return R_b_z7K_2.__7K_D(*os)
        }

        @JvmStatic
        fun __hK(i: Int): List<*> {
            return Kz1bb_2.__hK(i)
        }

        @JvmStatic
        fun _b7_(iterable: Iterable<*>): List<*> {
            return _z1_1_2._b7_(iterable)
        }

        @JvmStatic
        fun _hzh(list: List<*>): Any? {
            return z77R7bRD_2._hzh(list)
        }

        @JvmStatic
        fun b7hb1zbD(collection: Collection<*>): List<*> {
            return CollectionsKt___CollectionsKt.b7hb1zbD(collection)
        }

        @JvmStatic
        fun bKh(iterable: Iterable<*>, o: Any?): Boolean {
            return CollectionsKt___CollectionsKt.bKh(iterable, o)
        }

        @JvmStatic
        fun b_1z(o: Any?): List<*> {
            return Kz1bb_2.b_1z(o)
        }

        @JvmStatic
        fun bbK777D_R(collection: Collection<*>, iterable: Iterable<*>): List<*> {
            return CollectionsKt___CollectionsKt.bbK777D_R(collection, iterable)
        }

        @JvmStatic
        fun bbKR(list: List<*>): Int {
            return R_b_z7K_2.bbKR(list)
        }

        @JvmStatic
        fun bbKR1(list: List<*>): Any? {
            return CollectionsKt___CollectionsKt.bbKR1(list)
        }

        /**
         * Takes ten parameters, all nullable, and passes them in the same order. Swapping two of
         * the four CharSequence arguments still compiles, so call sites must keep the order
         * themselves.
         */
        @JvmStatic
        fun bbhR7_7(
            iterable: Iterable<*>?,
            appendable: Appendable?,
            sequence: CharSequence?,
            sequence1: CharSequence?,
            sequence2: CharSequence?,
            i: Int,
            sequence3: CharSequence?,
            function: Function1<*, *>?,
            i1: Int,
            o: Any?
        ): Appendable? {
            return CollectionsKt___CollectionsKt.bbhR7_7(iterable, appendable, sequence, sequence1, sequence2, i, sequence3,
                function, i1, o)
        }

        @JvmStatic
        fun bh(list: List<*>): List<*> {
            return R_b_z7K_2.bh(list)
        }

        @JvmStatic
        fun bz(collection: Collection<*>, iterable: Iterable<*>): Boolean {
            return z77R7bRD_2.bz(collection, iterable)
        }

        @JvmStatic
        fun firstOrNull(list: List<*>): Any? {
            return CollectionsKt___CollectionsKt.firstOrNull(list)
        }

        @JvmStatic
        fun h1() {
            R_b_z7K_2.h1()
        }

        @JvmStatic
        fun h7(collection: Collection<*>, os: Array<Any?>): Boolean {
            return z77R7bRD_2.h7(collection, os)
        }

        @JvmStatic
        fun h7_(): List<*> {
            return R_b_z7K_2.h7_()
        }

        /**
         * The same pass-through as bbhR7_7 but without the Appendable parameter, and it returns
         * String? instead of Appendable?.
         */
        @JvmStatic
        fun h7b1_(
            iterable: Iterable<*>?,
            sequence: CharSequence?,
            sequence1: CharSequence?,
            sequence2: CharSequence?,
            i: Int,
            sequence3: CharSequence?,
            function: Function1<*, *>?,
            i1: Int,
            o: Any?
        ): String? {
            return CollectionsKt___CollectionsKt.h7b1_(iterable, sequence, sequence1, sequence2, i, sequence3, function, i1,
                o)
        }

        @JvmStatic
        fun h7h(iterable: Iterable<*>): List<*> {
            return CollectionsKt___CollectionsKt.h7h(iterable)
        }

        @JvmStatic
        fun hDz7b1_(vararg os: Any?): List<*> {
            return R_b_z7K_2.hDz7b1_(*os)
        }

        /**
         * Unlike hDz7b1_ and hh, this one declares java.util.ArrayList as its return type rather
         * than List.
         */
        @JvmStatic
        fun hK(vararg os: Any?): java.util.ArrayList<*> {
            return R_b_z7K_2.hK(*os)
        }

        @JvmStatic
        fun hR(list: List<*>): List<*> {
            return Kz1bb_2.hR(list)
        }

        @JvmStatic
        fun hRD_hK7bR(iterable: Iterable<*>, iterable1: Iterable<*>): List<*> {
            return CollectionsKt___CollectionsKt.hRD_hK7bR(iterable, iterable1)
        }

        @JvmStatic
        fun h_h1(iterable: Iterable<*>): Set<*> {
            return CollectionsKt___CollectionsKt.h_h1(iterable)
        }

        @JvmStatic
        fun hh(vararg os: Any?): List<*> {
            return R_b_z7K_2.hh(*os)
        }

        @JvmStatic
        fun zDKRRh(list: List<*>, i: Int): List<*> {
            return CollectionsKt___CollectionsKt.zDKRRh(list, i)
        }

        @JvmStatic
        fun zKh_11(iterable: Iterable<*>, iterable1: Iterable<*>): List<*> {
            return CollectionsKt___CollectionsKt.zKh_11(iterable, iterable1)
        }

        @JvmStatic
        fun z_K(iterable: Iterable<*>): Comparable<*>? {
            return CollectionsKt___CollectionsKt.z_K(iterable)
        }

        @JvmStatic
        fun zhKzbKD(list: List<*>): Any? {
            return z77R7bRD_2.zhKzbKD(list)
        }

        @JvmStatic
        fun zzR(iterable: Iterable<*>): Any? {
            return CollectionsKt___CollectionsKt.zzR(iterable)
        }

        /**
         * The IntRange goes through unchanged, so the target decides what happens when its bounds
         * fall outside the list.
         */
        @JvmStatic
        fun zzhhDz(list: List<*>, range: IntRange): List<*> {
            return CollectionsKt___CollectionsKt.zzhhDz(list, range)
        }
    }
}
