// Stand-in for DataFixerUpper's Codec: nothing here saves or loads, so a codec is only a value
// a component carries.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {};
    Codec<Float> FLOAT = new Codec<>() {};
}
