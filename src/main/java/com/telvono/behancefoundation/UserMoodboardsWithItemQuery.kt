/*
 * Describes one GraphQL query for the Apollo runtime: the enclosing object carries the itemId and
 * itemType variables, the fixed query text, and the hooks that compose a request body and parse a
 * response. Parsing runs from parse through SimpleOperationResponseParser to responseFieldMapper,
 * which calls Data(reader); each nested class's companion invoke then builds its children in turn,
 * down to the Size_ url holders. Every nested data class keeps a private RESPONSE_FIELDS array
 * that its invoke and its marshaller both index by position, so reading and writing walk the same
 * fields in the same order. The marshallers run the reverse path, turning a built tree back into
 * response fields.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvono.behancefoundation.type.CustomType
import com.telvono.behancefoundation.type.MoodboardContainsType
import com.telvono.behancefoundation.type.SearchResultFilter
import com.telvono.behancefoundation.type.SearchType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The signed-in user's moodboards with a few item images each, and the ids of those that already
 * hold the given project, module or grid item (GraphQL operation UserMoodboardsWithItem).
 */
data class UserMoodboardsWithItemQuery(
  val itemId: Int,
  val itemType: MoodboardContainsType
) : Query<UserMoodboardsWithItemQuery.Data, UserMoodboardsWithItemQuery.Data, Operation.Variables> {

  /**
   * Built once per query and reads itemId and itemType from the enclosing instance. The transient
   * mark keeps Java serialization from writing this anonymous object, and because it is a body
   * property it takes no part in the data class's equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map keeps the MoodboardContainsType value itself, while the marshaller below sends its
    // rawValue string. For itemId 42 the map is itemId to 42 plus itemType to the enum constant.
    override fun valueMap(): Map<String, Any?> = mapOf("itemId" to itemId, "itemType" to itemType)

    // Both variables are non-null Kotlin types, matching the Int! and MoodboardContainsType!
    // declarations in QUERY_DOCUMENT, so this writer has no null case to handle.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("itemId", this@UserMoodboardsWithItemQuery.itemId)
      // The wire value is the enum's rawValue string, not its Kotlin constant name.
      writer.writeString("itemType", this@UserMoodboardsWithItemQuery.itemType.rawValue)
    }
  }

  /**
   * OPERATION_ID holds the same text as the operation name.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The minified text is built once in the companion and shared by every instance.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type, so the value passes through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the same variables object on every call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The root mapper starts the nested read: Data(reader) reads viewer, which reads its own
   * children, and so on down the tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * The parser reads the JSON body and uses this operation's responseFieldMapper to build Data.
   * Malformed input surfaces as an IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a fresh okio Buffer so that the BufferedSource overload above does
   * the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are registered.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Same default adapters as the source overload, reached through the ByteString path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same flags as the overload above, using the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The caller picks both flags; passing false for withQueryDocument leaves the query text out of
   * the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the result tree. viewer is null whenever the response carries a null viewer.
   */
  data class Data(
    val viewer: Viewer?
  ) : Operation.Data {
    // A null viewer writes a null object under the viewer field.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.viewer?.marshaller())
    }

    companion object {
      /**
       * The last forObject flag, true here, marks viewer as optional, so a null value is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewer", "viewer", null, true, null))

      /**
       * readObject returns null for a null field; otherwise it hands a reader scoped to the nested
       * object to the block.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val viewer = readObject<Viewer>(RESPONSE_FIELDS[0]) { reader ->
          Viewer(reader)
        }
        Data(
          viewer = viewer
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need that type.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The __typename default is only for hand-built instances; invoke passes the value read from the
   * response.
   */
  data class Viewer(
    val __typename: String = "Viewer",
    val allUserMoodboards: AllUserMoodboards?,
    val moodboardsWithItemId: MoodboardsWithItemId?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Viewer.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Viewer.allUserMoodboards?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Viewer.moodboardsWithItemId?.marshaller())
    }

    companion object {
      /**
       * __typename is registered as non-optional, while both lists may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("allUserMoodboards", "allUserMoodboards", null, true, null),
        ResponseField.forObject("moodboardsWithItemId", "moodboardsWithItemId", null, true, null))

      operator fun invoke(reader: ResponseReader): Viewer = reader.run {
        // The !! turns a missing __typename into an exception that stops the whole parse.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val allUserMoodboards = readObject<AllUserMoodboards>(RESPONSE_FIELDS[1]) { reader ->
          AllUserMoodboards(reader)
        }
        // The nested object is read only if the field is present and non-null.
        val moodboardsWithItemId = readObject<MoodboardsWithItemId>(RESPONSE_FIELDS[2]) { reader ->
          MoodboardsWithItemId(reader)
        }
        Viewer(
          __typename = __typename, allUserMoodboards = allUserMoodboards, moodboardsWithItemId = moodboardsWithItemId
        )
      }

      fun Mapper(): ResponseFieldMapper<Viewer> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Both the list and each of its entries may be null; a null entry stays null in the result.
   */
  data class AllUserMoodboards(
    val __typename: String = "AllUserMoodboards",
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AllUserMoodboards.__typename)
      // A null list reaches the block as null and forEach is skipped; a null entry still gets its
      // own writeObject call with a null marshaller.
      writer.writeList(RESPONSE_FIELDS[1], this@AllUserMoodboards.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null))

      operator fun invoke(reader: ResponseReader): AllUserMoodboards = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list entry is read as an object through Node(reader); readList returns null when
        // the field is null.
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }
        AllUserMoodboards(
          __typename = __typename, nodes = nodes
        )
      }

      fun Mapper(): ResponseFieldMapper<AllUserMoodboards> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Lists the moodboards matched by the itemId and itemType arguments in the query text; each
   * entry holds only an id.
   */
  data class MoodboardsWithItemId(
    val __typename: String = "MoodboardsWithItemId",
    val nodes: List<Node1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MoodboardsWithItemId.__typename)
      // Follows the same null handling as the AllUserMoodboards writer.
      writer.writeList(RESPONSE_FIELDS[1], this@MoodboardsWithItemId.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null))

      operator fun invoke(reader: ResponseReader): MoodboardsWithItemId = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nodes = readList<Node1>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node1> { reader ->
            Node1(reader)
          }
        }
        MoodboardsWithItemId(
          __typename = __typename, nodes = nodes
        )
      }

      fun Mapper(): ResponseFieldMapper<MoodboardsWithItemId> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * id is required, while name and items may be null.
   */
  data class Node(
    val __typename: String = "Node",
    val id: Int,
    val name: String?,
    val items: Items?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Node.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Node.name)
      writer.writeObject(RESPONSE_FIELDS[3], this@Node.items?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forObject("items", "items", null, true, null))

      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! on id makes a null id fail the read in the same way as a null __typename.
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])
        // items is read only when present; it holds the nested image list.
        val items = readObject<Items>(RESPONSE_FIELDS[3]) { reader ->
          Items(reader)
        }
        Node(
          __typename = __typename, id = id, name = name, items = items
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Only __typename and id are read here. A null id fails the read, as it does for Node.
   */
  data class Node1(
    val __typename: String = "Node1",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Node1.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null))

      operator fun invoke(reader: ResponseReader): Node1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Same required-id rule as Node.
        val id = readInt(RESPONSE_FIELDS[1])!!
        Node1(
          __typename = __typename, id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The image-bearing entries of one moodboard; the list and its entries may each be null.
   */
  data class Items(
    val __typename: String = "Items",
    val nodes: List<Node2?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Items.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Items.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null))

      operator fun invoke(reader: ResponseReader): Items = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each entry is built by Node2(reader); a null entry stays null.
        val nodes = readList<Node2>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node2> { reader ->
            Node2(reader)
          }
        }
        Items(
          __typename = __typename, nodes = nodes
        )
      }

      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * images may be null, for example when an item has no image object.
   */
  data class Node2(
    val __typename: String = "Node2",
    val images: Images?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node2.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Node2.images?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("images", "images", null, true, null))

      operator fun invoke(reader: ResponseReader): Node2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val images = readObject<Images>(RESPONSE_FIELDS[1]) { reader ->
          Images(reader)
        }
        Node2(
          __typename = __typename, images = images
        )
      }

      fun Mapper(): ResponseFieldMapper<Node2> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The two fragment fields depend on __typename. For ProjectCoverImageSizes only
   * asProjectCoverImageSizes is set; for ProjectModuleImageSizes only asProjectModuleImageSizes is
   * set; for any other type name both are null.
   */
  data class Images(
    val __typename: String = "Images",
    val asProjectCoverImageSizes: AsProjectCoverImageSizes?,
    val asProjectModuleImageSizes: AsProjectModuleImageSizes?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Images.__typename)
      // writeFragment writes the fragment's fields into this same object rather than under a
      // nested key, and a null marshaller writes nothing.
      writer.writeFragment(this@Images.asProjectCoverImageSizes?.marshaller())
      writer.writeFragment(this@Images.asProjectModuleImageSizes?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries use the name __typename; their type conditions, not their names,
       * decide which one applies.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ProjectCoverImageSizes")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ProjectModuleImageSizes")))))

      operator fun invoke(reader: ResponseReader): Images = reader.run {
        // __typename is read first because the readFragment calls compare it with each type
        // condition. For example, with ProjectModuleImageSizes the first fragment returns null and
        // the second builds the module sizes.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asProjectCoverImageSizes = readFragment<AsProjectCoverImageSizes>(RESPONSE_FIELDS[1]) { reader ->
          AsProjectCoverImageSizes(reader)
        }
        val asProjectModuleImageSizes = readFragment<AsProjectModuleImageSizes>(RESPONSE_FIELDS[2]) { reader ->
          AsProjectModuleImageSizes(reader)
        }
        Images(
          __typename = __typename, asProjectCoverImageSizes = asProjectCoverImageSizes, asProjectModuleImageSizes = asProjectModuleImageSizes
        )
      }

      fun Mapper(): ResponseFieldMapper<Images> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Three cover image sizes; each size object and its url may be null.
   */
  data class AsProjectCoverImageSizes(
    val __typename: String = "AsProjectCoverImageSizes",
    val size_115: Size_115?,
    val size_202: Size_202?,
    val size_230: Size_230?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsProjectCoverImageSizes.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AsProjectCoverImageSizes.size_115?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@AsProjectCoverImageSizes.size_202?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@AsProjectCoverImageSizes.size_230?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("size_115", "size_115", null, true, null),
        ResponseField.forObject("size_202", "size_202", null, true, null),
        ResponseField.forObject("size_230", "size_230", null, true, null))

      /**
       * Reads from the same JSON object as Images, since the fragment's fields are inline.
       */
      operator fun invoke(reader: ResponseReader): AsProjectCoverImageSizes = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val size_115 = readObject<Size_115>(RESPONSE_FIELDS[1]) { reader ->
          Size_115(reader)
        }
        val size_202 = readObject<Size_202>(RESPONSE_FIELDS[2]) { reader ->
          Size_202(reader)
        }
        val size_230 = readObject<Size_230>(RESPONSE_FIELDS[3]) { reader ->
          Size_230(reader)
        }
        AsProjectCoverImageSizes(
          __typename = __typename, size_115 = size_115, size_202 = size_202, size_230 = size_230
        )
      }

      fun Mapper(): ResponseFieldMapper<AsProjectCoverImageSizes> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Two module image sizes; each may be null.
   */
  data class AsProjectModuleImageSizes(
    val __typename: String = "AsProjectModuleImageSizes",
    val size_max_158: Size_max_158?,
    val size_max_316: Size_max_316?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsProjectModuleImageSizes.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AsProjectModuleImageSizes.size_max_158?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@AsProjectModuleImageSizes.size_max_316?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("size_max_158", "size_max_158", null, true, null),
        ResponseField.forObject("size_max_316", "size_max_316", null, true, null))

      operator fun invoke(reader: ResponseReader): AsProjectModuleImageSizes = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // An absent size object gives null, and the other size is still read.
        val size_max_158 = readObject<Size_max_158>(RESPONSE_FIELDS[1]) { reader ->
          Size_max_158(reader)
        }
        val size_max_316 = readObject<Size_max_316>(RESPONSE_FIELDS[2]) { reader ->
          Size_max_316(reader)
        }
        AsProjectModuleImageSizes(
          __typename = __typename, size_max_158 = size_max_158, size_max_316 = size_max_316
        )
      }

      fun Mapper(): ResponseFieldMapper<AsProjectModuleImageSizes> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * A size object may be present with a null url, so callers check both levels.
   */
  data class Size_115(
    val __typename: String = "Size_115",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_115.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_115.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      operator fun invoke(reader: ResponseReader): Size_115 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        // Built from the url read on the line above; the __typename read from the response
        // replaces the default.
        Size_115(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_115> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same structure and null rules as Size_115.
   */
  data class Size_202(
    val __typename: String = "Size_202",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_202.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_202.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      operator fun invoke(reader: ResponseReader): Size_202 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_202(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_202> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same structure and null rules as Size_115.
   */
  data class Size_230(
    val __typename: String = "Size_230",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_230.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_230.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      operator fun invoke(reader: ResponseReader): Size_230 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_230(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_230> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same structure and null rules as Size_115, for the module image sizes.
   */
  data class Size_max_158(
    val __typename: String = "Size_max_158",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_max_158.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_max_158.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      operator fun invoke(reader: ResponseReader): Size_max_158 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_max_158(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_max_158> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same structure and null rules as Size_max_158.
   */
  data class Size_max_316(
    val __typename: String = "Size_max_316",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_max_316.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_max_316.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      operator fun invoke(reader: ResponseReader): Size_max_316 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // url is optional, so a null value is returned as null rather than failing the read.
        val url = readString(RESPONSE_FIELDS[1])
        Size_max_316(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_max_316> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Holds no state, so one shared instance serves as a plain function value.
   */
  object AllUserMoodboardsMapper : (ResponseReader) -> UserMoodboardsWithItemQuery.AllUserMoodboards {
    /**
     * Delegates to the companion invoke, so it gives the same result as AllUserMoodboards(reader).
     */
    override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.AllUserMoodboards =
        UserMoodboardsWithItemQuery.AllUserMoodboards.invoke(reader)
  }

  /**
   * The result is typed Any?, so callers must cast it back to Data.
   */
  class DataFieldMapper : ResponseFieldMapper<Any?> {
    /**
     * Builds a new Data from the reader on each call.
     */
    override fun map(responseReader: ResponseReader): Any? =
        UserMoodboardsWithItemQuery.Data.invoke(responseReader)
  }

  /**
   * Holds no state, so one shared instance serves as a plain function value.
   */
  object ImagesMapper : (ResponseReader) -> UserMoodboardsWithItemQuery.Images {
    /**
     * Delegates to the companion invoke, which sets at most one of the two fragment fields.
     */
    override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Images =
        UserMoodboardsWithItemQuery.Images.invoke(reader)
  }

  /**
   * A two-argument function shaped like a writeList block for Node lists, applying the same
   * per-entry writing as the inline block in AllUserMoodboards.marshaller.
   */
  object NodeListWriter :
      Function2<List<UserMoodboardsWithItemQuery.Node?>?, ResponseWriter.ListItemWriter, Unit> {
    fun writeNodes(
        value: List<UserMoodboardsWithItemQuery.Node?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
      // A null list writes nothing; null elements are not skipped but still get one writeObject call
      // each.
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }

    /**
     * Returns only after writeNodes has handled every entry of the list.
     */
    override fun invoke(
        value: List<UserMoodboardsWithItemQuery.Node?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ): Unit = writeNodes(value, listItemWriter)
  }

  companion object {
    /**
     * The same string as the operation name in OPERATION_NAME and in the query text.
     */
    const val OPERATION_ID: String = "UserMoodboardsWithItem"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin drops everything up to
     * each leading bar, and the minifier collapses the whitespace. Every selection asks for
     * __typename, which each reader requires through !!.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query UserMoodboardsWithItem(${'$'}itemId: Int!, ${'$'}itemType: MoodboardContainsType!) {
      |  viewer { __typename
      |    allUserMoodboards { __typename nodes { __typename id name items { __typename nodes { __typename images { __typename
      |      ... on ProjectCoverImageSizes { __typename size_115 { __typename url } size_202 { __typename url } size_230 { __typename url } }
      |      ... on ProjectModuleImageSizes { __typename size_max_158 { __typename url } size_max_316 { __typename url } } } } } } }
      |    moodboardsWithItemId(itemId: ${'$'}itemId, itemType: ${'$'}itemType) { __typename nodes { __typename id } }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returns the fixed operation name used by name().
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserMoodboardsWithItem"
    }
  }
}
