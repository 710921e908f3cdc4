/*
 * Carries the state a child-element parse needs (a RegistryXmlParser, five lists and a builder)
 * and, for each String it receives, calls one static parser method with all of it. The first
 * constructor fixes kind 0 and a Companion.Builder for CompanionParser.h. The second fixes kind 1
 * and an Icon.Builder for IconParser.b. Because the builder field is typed Object, the choice of
 * constructor is what keeps the later cast in accept valid.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;
import java.util.List;

public final class VastChildParseCallback implements Consumer
{
 public final RegistryXmlParser parser;
 public final List firstList;
 public final List secondList;
 public final List thirdList;
 public final List fourthList;
 public final List fifthList;
 public final int kind;
 /**
  * Held as Object so one field covers both builder types; its runtime type matches kind because
  * each constructor sets both.
  */
 public final Object builder;
 /**
  * The second list may be any List here and reaches CompanionParser.h uncast. fifthList is filled
  * from the last argument, not by position, and the builder comes from the sixth argument.
  */
 public VastChildParseCallback(final RegistryXmlParser parser,ArrayList first,List second,ArrayList third,ArrayList fourth,Companion.Builder companionBuilder,ArrayList companionFirst)
 {
  this.kind =0; this.parser = parser;this.firstList = first;this.secondList = second;this.thirdList = third;this.fourthList = fourth;this.builder = companionBuilder;this.fifthList = companionFirst;
 }

 /**
  * Every list parameter here is an ArrayList, which the ArrayList casts in accept rely on for kind
  * 1.
  */
 public VastChildParseCallback(final RegistryXmlParser parser,ArrayList first,ArrayList second,ArrayList third,ArrayList fourth,ArrayList fifth,Icon.Builder iconBuilder)
 {
  this.kind = 1; this.parser = parser;this.firstList = first;this.secondList = second;this.thirdList = third;this.fourthList = fourth;this.fifthList = fifth;this.builder = iconBuilder;
 }

 @Override
 public void accept(Object value)
 {
  switch (this.kind)
  {
   // The value is cast to String, and any other type throws ClassCastException here.
   case 0: CompanionParser.h(this.parser, (ArrayList) this.firstList,  this.secondList, (ArrayList) this.thirdList, (ArrayList) this.fourthList,  (Companion.Builder)this.builder, (ArrayList) this.fifthList, (String) value);
    break;
   default: IconParser.b(this.parser, (ArrayList) this.firstList, (ArrayList) this.secondList, (ArrayList) this.thirdList, (ArrayList) this.fourthList, (ArrayList) this.fifthList, (Icon.Builder)this.builder, (String) value);
  }

 }
}
