/*
 * An InvalidStateException subtype that also carries a table of int code constants, each named
 * after its own value. Its four constructors pass a message, a cause, both or neither to the
 * superclass. The class attaches no lookup or text to the codes, so callers compare them as plain
 * ints.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.InvalidStateException;

/**
 * Return codes for CryptoJ operations.
 *
 */
public class ResultCodes extends InvalidStateException
{
  /**
   * Values not in the list, such as 4, 7 or 273, have no constant here.
   */
  public static final int CODE_0 = 0;
  public static final int CODE_1 = 1;
  public static final int CODE_2 = 2;
  public static final int CODE_3 = 3;
  public static final int CODE_5 = 5;
  public static final int CODE_6 = 6;
  public static final int CODE_16 = 16;
  public static final int CODE_17 = 17;
  public static final int CODE_18 = 18;
  public static final int CODE_19 = 19;
  public static final int CODE_32 = 32;
  public static final int CODE_33 = 33;
  public static final int CODE_48 = 48;
  public static final int CODE_49 = 49;
  public static final int CODE_50 = 50;
  public static final int CODE_64 = 64;
  public static final int CODE_65 = 65;
  public static final int CODE_80 = 80;
  public static final int CODE_81 = 81;
  public static final int CODE_82 = 82;
  public static final int CODE_84 = 84;
  public static final int CODE_96 = 96;
  public static final int CODE_98 = 98;
  public static final int CODE_99 = 99;
  public static final int CODE_100 = 100;
  public static final int CODE_101 = 101;
  public static final int CODE_102 = 102;
  public static final int CODE_103 = 103;
  public static final int CODE_104 = 104;
  public static final int CODE_105 = 105;
  public static final int CODE_106 = 106;
  public static final int CODE_112 = 112;
  public static final int CODE_113 = 113;
  public static final int CODE_130 = 130;
  public static final int CODE_144 = 144;
  public static final int CODE_145 = 145;
  public static final int CODE_160 = 160;
  public static final int CODE_161 = 161;
  public static final int CODE_162 = 162;
  public static final int CODE_163 = 163;
  public static final int CODE_164 = 164;
  public static final int CODE_176 = 176;
  public static final int CODE_177 = 177;
  public static final int CODE_178 = 178;
  public static final int CODE_179 = 179;
  public static final int CODE_180 = 180;
  public static final int CODE_181 = 181;
  public static final int CODE_182 = 182;
  public static final int CODE_183 = 183;
  public static final int CODE_184 = 184;
  public static final int CODE_192 = 192;
  public static final int CODE_193 = 193;
  public static final int CODE_208 = 208;
  public static final int CODE_209 = 209;
  public static final int CODE_224 = 224;
  public static final int CODE_225 = 225;
  public static final int CODE_226 = 226;
  public static final int CODE_240 = 240;
  public static final int CODE_241 = 241;
  public static final int CODE_242 = 242;
  public static final int CODE_256 = 256;
  public static final int CODE_257 = 257;
  public static final int CODE_258 = 258;
  public static final int CODE_259 = 259;
  public static final int CODE_272 = 272;
  public static final int CODE_274 = 274;
  public static final int CODE_275 = 275;
  public static final int CODE_276 = 276;
  public static final int CODE_277 = 277;
  public static final int CODE_288 = 288;
  public static final int CODE_289 = 289;
  public static final int CODE_320 = 320;
  public static final int CODE_321 = 321;
  public static final int CODE_336 = 336;
  public static final int CODE_352 = 352;
  public static final int CODE_368 = 368;
  public static final int CODE_384 = 384;
  /**
   * A separate group runs from 32768 to 32777 and skips 32776.
   */
  public static final int CODE_32768 = 32768;
  public static final int CODE_32769 = 32769;
  public static final int CODE_32770 = 32770;
  public static final int CODE_32771 = 32771;
  public static final int CODE_32772 = 32772;
  public static final int CODE_32773 = 32773;
  public static final int CODE_32774 = 32774;
  public static final int CODE_32775 = 32775;
  public static final int CODE_32777 = 32777;

  /**
   * Message and cause come from the superclass's no-argument constructor.
   */
  public ResultCodes()
  {

  }

  /**
   * This constructor and the two after it forward their arguments unchanged to the matching
   * InvalidStateException constructor.
   */
  public ResultCodes(String x)
  {
    super(x);
  }

  public ResultCodes(Throwable w)
  {
    super(w);
  }

  public ResultCodes(String x, Throwable w)
  {
    super(x, w);
  }
}
