/*
 * Declares twelve protobuf-lite extensions on several message types and registers each of them
 * with a registry. Most are repeated ListItem message fields at number 150 on different containing
 * messages. TripMessage carries four extensions, at 150, 151, 152 and 153, and IndexMessage
 * carries a single int32 at 151. The static fields are initialised when the class loads, so they
 * exist before registerAllExtensions runs.
 */
package app.proto;

import protolite.ExtensionFactory;
import protolite.ExtensionFactory.Extension;
import protolite.ExtensionRegistry;
import protolite.FieldType;
import protomodel.FareMessage;
import protomodel.IndexMessage;
import protomodel.LegMessage;
import protomodel.ListItem;
import protomodel.PaymentMessage;
import protomodel.PointMessage;
import protomodel.RootMessage;
import protomodel.RouteMessage;
import protomodel.SegmentMessage;
import protomodel.TripMessage;

import java.util.List;

public final class ProtoExtensions {

    /**
     * The registry must be filled before parsing data that contains these fields. Without
     * registration, the parser keeps them as unknown fields instead of typed extension values.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registry.add(indexExtension);
        registry.add(legsExtension);
        registry.add(stopsExtension);
        registry.add(routeExtension);
        registry.add(tripExtension);
        registry.add(fareExtension);
        registry.add(priceExtension);
        registry.add(stopTypeExtension);
        registry.add(segmentExtension);
        registry.add(speedExtension);
        registry.add(paymentExtension);
        registry.add(pointExtension);
    }

    /**
     * Singular int32 extension with default 0; the null argument leaves it without a message
     * prototype.
     */
    public static final Extension<IndexMessage, Integer> indexExtension = ExtensionFactory.newSingularExtension(
            IndexMessage.DEFAULT_INSTANCE, 0, null, 151, FieldType.INT32, Integer.class);

    /**
     * This is the only extension that uses RootMessage.ROOT rather than a DEFAULT_INSTANCE field
     * as its containing message.
     */
    public static final Extension<RootMessage, List<ListItem>> legsExtension = ExtensionFactory.newRepeatedExtension(
            RootMessage.ROOT, ListItem.DEFAULT_INSTANCE, 150, FieldType.MESSAGE,
            ListItem.class);

    public static final Extension<LegMessage, List<ListItem>> stopsExtension = ExtensionFactory.newRepeatedExtension(
            LegMessage.DEFAULT_INSTANCE, ListItem.DEFAULT_INSTANCE, 150, FieldType.MESSAGE,
            ListItem.class);

    /**
     * Reusing number 150 across containing types does not clash, because extension numbers only
     * have to be unique within one extended message.
     */
    public static final Extension<RouteMessage, List<ListItem>> routeExtension =
            ExtensionFactory.newRepeatedExtension(
                    RouteMessage.DEFAULT_INSTANCE, ListItem.DEFAULT_INSTANCE, 150,
                    FieldType.MESSAGE, ListItem.class);

    public static final Extension<TripMessage, List<ListItem>> tripExtension = ExtensionFactory.newRepeatedExtension(
            TripMessage.DEFAULT_INSTANCE, ListItem.DEFAULT_INSTANCE, 150, FieldType.MESSAGE,
            ListItem.class);

    /**
     * This shares TripMessage with tripExtension, priceExtension and stopTypeExtension, so it
     * needs its own number, 152. Giving it 150, 151 or 153 would make two extensions collide on
     * the same message.
     */
    public static final Extension<TripMessage, List<ListItem>> fareExtension = ExtensionFactory.newRepeatedExtension(
            TripMessage.DEFAULT_INSTANCE, ListItem.DEFAULT_INSTANCE, 152, FieldType.MESSAGE,
            ListItem.class);

    public static final Extension<TripMessage, List<ListItem>> priceExtension = ExtensionFactory.newRepeatedExtension(
            TripMessage.DEFAULT_INSTANCE, ListItem.DEFAULT_INSTANCE, 153, FieldType.MESSAGE,
            ListItem.class);

    /**
     * Singular message extension. Detail.DEFAULT is passed in both value slots, so a TripMessage
     * without this field reads as that default detail.
     */
    public static final Extension<TripMessage, ListItem.StopKind.Detail> stopTypeExtension =
            ExtensionFactory.newSingularExtension(TripMessage.DEFAULT_INSTANCE, ListItem.StopKind.Detail.DEFAULT,
                    ListItem.StopKind.Detail.DEFAULT, 151,
                    FieldType.MESSAGE, ListItem.StopKind.Detail.class);

    public static final Extension<FareMessage, List<ListItem>> segmentExtension =
            ExtensionFactory.newRepeatedExtension(
                    FareMessage.DEFAULT_INSTANCE, ListItem.DEFAULT_INSTANCE, 150,
                    FieldType.MESSAGE, ListItem.class);

    /**
     * Same layout as the other repeated extensions: a list of ListItem messages stored at field
     * 150 of SegmentMessage.
     */
    public static final Extension<SegmentMessage, List<ListItem>> speedExtension =
            ExtensionFactory.newRepeatedExtension(
                    SegmentMessage.DEFAULT_INSTANCE, ListItem.DEFAULT_INSTANCE, 150,
                    FieldType.MESSAGE, ListItem.class);

    public static final Extension<PaymentMessage, List<ListItem>> paymentExtension =
            ExtensionFactory.newRepeatedExtension(
                    PaymentMessage.DEFAULT_INSTANCE, ListItem.DEFAULT_INSTANCE, 150,
                    FieldType.MESSAGE, ListItem.class);

    public static final Extension<PointMessage, List<ListItem>> pointExtension =
            ExtensionFactory.newRepeatedExtension(
                    PointMessage.DEFAULT_INSTANCE, ListItem.DEFAULT_INSTANCE, 150,
                    FieldType.MESSAGE, ListItem.class);
}
