/*
 * Builds and parses the ImageSearch GraphQL query for Apollo's runtime. The constructor holds the
 * variables, the variables object writes only those inputs that are set, and the companion holds
 * the query text sent to the server. On the way back, Data.invoke reads the search and viewer
 * objects, and each nested class reads its own fields by index into its RESPONSE_FIELDS array, the
 * same order its marshaller writes them back in. Paging works by passing one page's
 * pageInfo.endCursor as after in a new query while hasNextPage is true. The small mapper classes
 * at the end wrap the invoke functions for code that wants a mapper object.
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

/**
 * Searches published images by a term (GraphQL operation ImageSearch), one page of first nodes
 * after a cursor.
 */
data class ImageSearchQuery(
  val query: Input<Any> = Input.absent(),
  val searchType: SearchType,
  val filter: Input<SearchResultFilter> = Input.absent(),
  val first: Int,
  val after: Input<String> = Input.absent()
) : Query<ImageSearchQuery.Data, ImageSearchQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined optional inputs become keys. An input built with Input.absent() is left out,
    // while Input.fromNullable(null) appears with a null value. For example, searchType S, first
    // 24 and after Input.fromNullable("c1") give {searchType=S, first=24, after=c1}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (this@ImageSearchQuery.query.defined) this["query"] = this@ImageSearchQuery.query.value
      // searchType and first are always present, matching the SearchType! and Int! declarations in
      // the query document.
      this["searchType"] = this@ImageSearchQuery.searchType
      if (this@ImageSearchQuery.filter.defined) this["filter"] = this@ImageSearchQuery.filter.value
      this["first"] = this@ImageSearchQuery.first
      if (this@ImageSearchQuery.after.defined) this["after"] = this@ImageSearchQuery.after.value
    }

    // Writes the JSON variables in the same order and with the same defined checks as valueMap, so
    // the two views agree on which variables exist.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@ImageSearchQuery.query.defined) {
        // The query term goes through writeCustom with CustomType.QUERY, so the scalar adapter
        // registered for that type decides how the value is encoded.
        writer.writeCustom("query", CustomType.QUERY, this@ImageSearchQuery.query.value)
      }
      // The enum is sent as its rawValue string.
      writer.writeString("searchType", this@ImageSearchQuery.searchType.rawValue)
      if (this@ImageSearchQuery.filter.defined) {
        // The filter input object writes itself through its own marshaller, and a defined but null
        // filter is written as a JSON null.
        writer.writeObject("filter", this@ImageSearchQuery.filter.value?.marshaller())
      }
      // first is the page size, the number of nodes asked for in one response.
      writer.writeInt("first", this@ImageSearchQuery.first)
      if (this@ImageSearchQuery.after.defined) {
        // after is the cursor taken from the previous page's PageInfo.endCursor. Leaving it absent
        // asks for the start of the results.
        writer.writeString("after", this@ImageSearchQuery.after.value)
      }
    }
  }

  /**
   * The operation id is the plain name ImageSearch, not a hash of the document.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The minified document from the companion, computed once when the companion is initialized.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query's result and data types are the same Data class, so parsed data is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Hands out the single variables object created with this query instance.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The name here matches the operation keyword in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call builds a mapper that forwards to DataFieldMapper.map, which reads the whole response
   * tree through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { DataFieldMapper.map(it) }

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads the JSON response, runs
   * this query's mapper over the data part and returns it in a Response with any GraphQL errors.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The default adapters are enough for reading, since every field read from the response is a
   * built-in String, Int or Boolean.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the request body without the persisted-query extension and with the full query
   * document. The given adapters encode the custom-typed query variable.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The same body, built with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether to add the persisted-query extension and whether to include the
   * document text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the result. Both search and viewer are optional, so either may be null even when the
   * request succeeds.
   */
  data class Data(
    val search: Search?,
    val viewer: Viewer?
  ) : Operation.Data {
    // Writes search and viewer back in RESPONSE_FIELDS order, so Apollo can store the tree. A null
    // child is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.search?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], this@Data.viewer?.marshaller())
    }

    companion object {
      /**
       * Both root fields are optional, the fourth argument being true, so a null value reads as
       * null rather than throwing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("search", "search", null, true, null),
        ResponseField.forObject("viewer", "viewer", null, true, null))

      /**
       * readObject gives each block a reader scoped to that child's JSON object, so Search and
       * Viewer see only their own fields.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val search = readObject<Search>(RESPONSE_FIELDS[0]) { reader ->
          Search(reader)
        }
        val viewer = readObject<Viewer>(RESPONSE_FIELDS[1]) { reader ->
          Viewer(reader)
        }
        Data(
          search = search, viewer = viewer
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need that interface.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * One page of results. pageInfo is required, while nodes is optional and may contain null
   * entries.
   */
  data class Search(
    val __typename: String = "Search",
    val pageInfo: PageInfo,
    val nodes: List<Node?>?
  ) {
    /**
     * pageInfo is written without a null check because its property is non-null. The nodes list is
     * written element by element, with nulls kept.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Search.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Search.pageInfo.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], this@Search.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is pageInfo, both non-optional. Index 2 is nodes, which
       * may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null))

      /**
       * Builds a Search from one JSON object, reading by the same indexes the marshaller writes
       * with.
       */
      operator fun invoke(reader: ResponseReader): Search = reader.run {
        // A null __typename throws at the !!, and this Search is not built.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! after the block makes a null pageInfo throw, since the Search constructor needs a
        // non-null PageInfo.
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
          PageInfo(reader)
        }!!
        // readList calls the block once per array element, and each element is read as an object
        // and turned into a Node. An empty array gives an empty list, a null field gives null, and
        // a null element stays null.
        val nodes = readList<Node>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }
        Search(
          __typename = __typename, pageInfo = pageInfo, nodes = nodes
        )
      }

      fun Mapper(): ResponseFieldMapper<Search> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Cursor state for paging. hasNextPage says whether another page exists, and endCursor is the
   * value to pass as after to fetch it.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    /**
     * hasNextPage is always written as a Boolean, and endCursor may be written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@PageInfo.hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], this@PageInfo.endCursor)
    }

    companion object {
      /**
       * hasNextPage is non-optional and endCursor optional, and the reader below enforces the
       * first with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null))

      /**
       * {"__typename":"PageInfo","hasNextPage":true,"endCursor":"c2"} becomes
       * PageInfo(hasNextPage=true, endCursor=c2). A later page with hasNextPage false tells the
       * caller to stop.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val hasNextPage = readBoolean(RESPONSE_FIELDS[1])!!
        val endCursor = readString(RESPONSE_FIELDS[2])
        PageInfo(
          __typename = __typename, hasNextPage = hasNextPage, endCursor = endCursor
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * One search hit of any type. asImageModule is set only when the hit's __typename is ImageModule
   * and is null otherwise.
   */
  data class Node(
    val __typename: String = "Node",
    val asImageModule: AsImageModule?
  ) {
    /**
     * writeFragment writes the ImageModule fields into this same object rather than under a key,
     * mirroring the inline fragment in the query. A null fragment writes nothing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      writer.writeFragment(this@Node.asImageModule?.marshaller())
    }

    companion object {
      /**
       * The second entry is not a field of its own. It carries the ImageModule type condition that
       * decides whether the inline fragment applies, and it is checked against the object's
       * __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ImageModule")))))

      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readFragment runs the block only when the node's __typename matches ImageModule and
        // returns null otherwise. The block reads the fragment's fields from the node's own
        // object.
        val asImageModule = readFragment<AsImageModule>(RESPONSE_FIELDS[1]) { reader ->
          AsImageModule(reader)
        }
        Node(
          __typename = __typename, asImageModule = asImageModule
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The ImageModule part of a node: a required id plus an optional project, size URLs and camera
   * data.
   */
  data class AsImageModule(
    val __typename: String = "AsImageModule",
    val id: Int,
    val project: Project?,
    val imageSizes: ImageSizes?,
    val exifData: ExifData?
  ) {
    /**
     * Writes all five fields in index order, and each absent child is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsImageModule.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@AsImageModule.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@AsImageModule.project?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@AsImageModule.imageSizes?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@AsImageModule.exifData?.marshaller())
    }

    companion object {
      /**
       * Only __typename and id are non-optional. The three object fields accept null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forObject("project", "project", null, true, null),
        ResponseField.forObject("imageSizes", "imageSizes", null, true, null),
        ResponseField.forObject("exifData", "exifData", null, true, null))

      /**
       * Each child object is read only when present. readObject returns null for a null value, so
       * only that property stays null and the rest are still read.
       */
      operator fun invoke(reader: ResponseReader): AsImageModule = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // id is a non-null Int here, so a null id throws instead of producing a module without
        // one.
        val id = readInt(RESPONSE_FIELDS[1])!!
        val project = readObject<Project>(RESPONSE_FIELDS[2]) { reader ->
          Project(reader)
        }
        val imageSizes = readObject<ImageSizes>(RESPONSE_FIELDS[3]) { reader ->
          ImageSizes(reader)
        }
        val exifData = readObject<ExifData>(RESPONSE_FIELDS[4]) { reader ->
          ExifData(reader)
        }
        AsImageModule(
          __typename = __typename, id = id, project = project, imageSizes = imageSizes, exifData = exifData
        )
      }

      fun Mapper(): ResponseFieldMapper<AsImageModule> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The project an image belongs to, with its name and owners. Each owner can carry a small avatar
   * URL.
   */
  data class Project(
    val __typename: String = "Project",
    val id: Int,
    val name: String?,
    val owners: List<Owner?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Project.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Project.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Project.name)
      // Owners are written as a list of objects, with null entries as null objects and a null list
      // as null.
      writer.writeList(RESPONSE_FIELDS[3], this@Project.owners) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forList("owners", "owners", null, true, null))

      /**
       * Reads the project's fields by index, with __typename and id required and name and owners
       * allowed to be null.
       */
      operator fun invoke(reader: ResponseReader): Project = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])
        // Each owner element is read through Owner.invoke, and JSON null elements stay null in the
        // list.
        val owners = readList<Owner>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Owner> { reader ->
            Owner(reader)
          }
        }
        Project(
          __typename = __typename, id = id, name = name, owners = owners
        )
      }

      fun Mapper(): ResponseFieldMapper<Project> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * A project owner: a required id, an optional displayName and optional images. It differs from
   * BasicMoodboardInfoQuery.Owner by the images field.
   */
  data class Owner(
    val __typename: String = "Owner",
    val id: Int,
    val displayName: String?,
    val images: Images?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Owner.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Owner.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Owner.displayName)
      writer.writeObject(RESPONSE_FIELDS[3], this@Owner.images?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forObject("images", "images", null, true, null))

      /**
       * Reads an owner. A missing displayName or images leaves that property null, while a null id
       * throws.
       */
      operator fun invoke(reader: ResponseReader): Owner = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val displayName = readString(RESPONSE_FIELDS[2])
        // images is optional, and when present only its size_50 child is read.
        val images = readObject<Images>(RESPONSE_FIELDS[3]) { reader ->
          Images(reader)
        }
        Owner(
          __typename = __typename, id = id, displayName = displayName, images = images
        )
      }

      fun Mapper(): ResponseFieldMapper<Owner> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Holds the only avatar size the query asks for, size_50.
   */
  data class Images(
    val __typename: String = "Images",
    val size_50: Size_50?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Images.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Images.size_50?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("size_50", "size_50", null, true, null))

      /**
       * A null size_50 leaves Images with just its __typename.
       */
      operator fun invoke(reader: ResponseReader): Images = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val size_50 = readObject<Size_50>(RESPONSE_FIELDS[1]) { reader ->
          Size_50(reader)
        }
        Images(
          __typename = __typename, size_50 = size_50
        )
      }

      fun Mapper(): ResponseFieldMapper<Images> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * A single URL wrapper. url may be null even when the object itself is present.
   */
  data class Size_50(
    val __typename: String = "Size_50",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_50.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_50.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      /**
       * {"__typename":"Size_50","url":null} gives Size_50(url=null), and a missing __typename
       * throws.
       */
      operator fun invoke(reader: ResponseReader): Size_50 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_50(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_50> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * One optional object per image rendition the query requests, each holding only a url. Any
   * rendition may be missing on its own.
   */
  data class ImageSizes(
    val __typename: String = "ImageSizes",
    val size_disp: Size_disp?,
    val size_fs: Size_fs?,
    val size_hd: Size_hd?,
    val size_max_1200: Size_max_1200?,
    val size_max_158: Size_max_158?,
    val size_max_316: Size_max_316?,
    val size_max_632: Size_max_632?,
    val size_1400_opt_1: Size_1400_opt_1?,
    val size_2800_opt_1: Size_2800_opt_1?,
    val size_632_still: Size_632_still?
  ) {
    /**
     * Writes eleven entries in RESPONSE_FIELDS order: index 0 for __typename and 1 through 10 for
     * the renditions. Reordering these calls without reordering RESPONSE_FIELDS would write values
     * under the wrong keys.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ImageSizes.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ImageSizes.size_disp?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@ImageSizes.size_fs?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@ImageSizes.size_hd?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@ImageSizes.size_max_1200?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this@ImageSizes.size_max_158?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@ImageSizes.size_max_316?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@ImageSizes.size_max_632?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this@ImageSizes.size_1400_opt_1?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], this@ImageSizes.size_2800_opt_1?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], this@ImageSizes.size_632_still?.marshaller())
    }

    companion object {
      /**
       * Indexes 1 to 10 follow the constructor order of the renditions, and all ten are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("size_disp", "size_disp", null, true, null),
        ResponseField.forObject("size_fs", "size_fs", null, true, null),
        ResponseField.forObject("size_hd", "size_hd", null, true, null),
        ResponseField.forObject("size_max_1200", "size_max_1200", null, true, null),
        ResponseField.forObject("size_max_158", "size_max_158", null, true, null),
        ResponseField.forObject("size_max_316", "size_max_316", null, true, null),
        ResponseField.forObject("size_max_632", "size_max_632", null, true, null),
        ResponseField.forObject("size_1400_opt_1", "size_1400_opt_1", null, true, null),
        ResponseField.forObject("size_2800_opt_1", "size_2800_opt_1", null, true, null),
        ResponseField.forObject("size_632_still", "size_632_still", null, true, null))

      /**
       * Reads the ten renditions one by one. A missing rendition leaves only that property null,
       * and the others are still read.
       */
      operator fun invoke(reader: ResponseReader): ImageSizes = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val size_disp = readObject<Size_disp>(RESPONSE_FIELDS[1]) { reader ->
          Size_disp(reader)
        }
        val size_fs = readObject<Size_fs>(RESPONSE_FIELDS[2]) { reader ->
          Size_fs(reader)
        }
        val size_hd = readObject<Size_hd>(RESPONSE_FIELDS[3]) { reader ->
          Size_hd(reader)
        }
        val size_max_1200 = readObject<Size_max_1200>(RESPONSE_FIELDS[4]) { reader ->
          Size_max_1200(reader)
        }
        val size_max_158 = readObject<Size_max_158>(RESPONSE_FIELDS[5]) { reader ->
          Size_max_158(reader)
        }
        val size_max_316 = readObject<Size_max_316>(RESPONSE_FIELDS[6]) { reader ->
          Size_max_316(reader)
        }
        val size_max_632 = readObject<Size_max_632>(RESPONSE_FIELDS[7]) { reader ->
          Size_max_632(reader)
        }
        val size_1400_opt_1 = readObject<Size_1400_opt_1>(RESPONSE_FIELDS[8]) { reader ->
          Size_1400_opt_1(reader)
        }
        val size_2800_opt_1 = readObject<Size_2800_opt_1>(RESPONSE_FIELDS[9]) { reader ->
          Size_2800_opt_1(reader)
        }
        val size_632_still = readObject<Size_632_still>(RESPONSE_FIELDS[10]) { reader ->
          Size_632_still(reader)
        }
        ImageSizes(
          __typename = __typename, size_disp = size_disp, size_fs = size_fs, size_hd = size_hd, size_max_1200 = size_max_1200, size_max_158 = size_max_158, size_max_316 = size_max_316, size_max_632 = size_max_632, size_1400_opt_1 = size_1400_opt_1, size_2800_opt_1 = size_2800_opt_1, size_632_still = size_632_still
        )
      }

      fun Mapper(): ResponseFieldMapper<ImageSizes> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Every Size_ class from here to Size_632_still has the same shape: a __typename, an optional
   * url, a reader and a writer indexed by its own two-entry RESPONSE_FIELDS.
   */
  data class Size_disp(
    val __typename: String = "Size_disp",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_disp.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_disp.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      /**
       * Only __typename is enforced with !!. A null url still yields a Size_disp, so callers must
       * check url before loading it.
       */
      operator fun invoke(reader: ResponseReader): Size_disp = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_disp(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_disp> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Size_fs(
    val __typename: String = "Size_fs",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_fs.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_fs.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      /**
       * {"__typename":"Size_fs","url":null} gives Size_fs(url=null), not a null Size_fs.
       */
      operator fun invoke(reader: ResponseReader): Size_fs = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_fs(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_fs> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Size_hd(
    val __typename: String = "Size_hd",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_hd.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_hd.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      /**
       * A present size_hd object with a null url stays distinct from an absent one, which
       * ImageSizes holds as null.
       */
      operator fun invoke(reader: ResponseReader): Size_hd = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_hd(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_hd> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Size_max_1200(
    val __typename: String = "Size_max_1200",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_max_1200.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_max_1200.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      /**
       * The reads follow index 0 then 1, the same order the marshaller above writes.
       */
      operator fun invoke(reader: ResponseReader): Size_max_1200 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_max_1200(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_max_1200> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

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

      /**
       * The default __typename value in the constructor is used only when a Size_max_158 is built
       * by hand. Parsed objects take the value from the response.
       */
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

      /**
       * A null __typename throws here, and so does the parse of the enclosing ImageSizes.
       */
      operator fun invoke(reader: ResponseReader): Size_max_316 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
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

  data class Size_max_632(
    val __typename: String = "Size_max_632",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_max_632.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_max_632.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      /**
       * As with the other renditions, url is the only payload and may be null.
       */
      operator fun invoke(reader: ResponseReader): Size_max_632 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_max_632(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_max_632> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Size_1400_opt_1(
    val __typename: String = "Size_1400_opt_1",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_1400_opt_1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_1400_opt_1.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      /**
       * Reads one rendition object handed over by ImageSizes.invoke at index 8.
       */
      operator fun invoke(reader: ResponseReader): Size_1400_opt_1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_1400_opt_1(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_1400_opt_1> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Size_2800_opt_1(
    val __typename: String = "Size_2800_opt_1",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_2800_opt_1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_2800_opt_1.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      /**
       * Reads the rendition at index 9 of ImageSizes.
       */
      operator fun invoke(reader: ResponseReader): Size_2800_opt_1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_2800_opt_1(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_2800_opt_1> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Size_632_still(
    val __typename: String = "Size_632_still",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Size_632_still.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Size_632_still.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null))

      /**
       * Reads the rendition at index 10, the last one ImageSizes requests.
       */
      operator fun invoke(reader: ResponseReader): Size_632_still = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        Size_632_still(
          __typename = __typename, url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Size_632_still> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Camera metadata for the image. Each of its seven entries is an optional object holding an id
   * and a display value.
   */
  data class ExifData(
    val __typename: String = "ExifData",
    val aperture: Aperture?,
    val exposureMode: ExposureMode?,
    val focalLength: FocalLength?,
    val iso: Iso?,
    val lens: Lens?,
    val makeAndModel: MakeAndModel?,
    val shutterSpeed: ShutterSpeed?
  ) {
    /**
     * Writes the seven children after __typename, at indexes 1 to 7, and each absent child is
     * written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExifData.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ExifData.aperture?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@ExifData.exposureMode?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@ExifData.focalLength?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@ExifData.iso?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this@ExifData.lens?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@ExifData.makeAndModel?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@ExifData.shutterSpeed?.marshaller())
    }

    companion object {
      /**
       * All seven children are optional, so metadata can be partial.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("aperture", "aperture", null, true, null),
        ResponseField.forObject("exposureMode", "exposureMode", null, true, null),
        ResponseField.forObject("focalLength", "focalLength", null, true, null),
        ResponseField.forObject("iso", "iso", null, true, null),
        ResponseField.forObject("lens", "lens", null, true, null),
        ResponseField.forObject("makeAndModel", "makeAndModel", null, true, null),
        ResponseField.forObject("shutterSpeed", "shutterSpeed", null, true, null))

      /**
       * The children are read independently, so a photo with only iso set gives an ExifData in
       * which only iso is non-null.
       */
      operator fun invoke(reader: ResponseReader): ExifData = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val aperture = readObject<Aperture>(RESPONSE_FIELDS[1]) { reader ->
          Aperture(reader)
        }
        val exposureMode = readObject<ExposureMode>(RESPONSE_FIELDS[2]) { reader ->
          ExposureMode(reader)
        }
        val focalLength = readObject<FocalLength>(RESPONSE_FIELDS[3]) { reader ->
          FocalLength(reader)
        }
        val iso = readObject<Iso>(RESPONSE_FIELDS[4]) { reader ->
          Iso(reader)
        }
        val lens = readObject<Lens>(RESPONSE_FIELDS[5]) { reader ->
          Lens(reader)
        }
        val makeAndModel = readObject<MakeAndModel>(RESPONSE_FIELDS[6]) { reader ->
          MakeAndModel(reader)
        }
        val shutterSpeed = readObject<ShutterSpeed>(RESPONSE_FIELDS[7]) { reader ->
          ShutterSpeed(reader)
        }
        ExifData(
          __typename = __typename, aperture = aperture, exposureMode = exposureMode, focalLength = focalLength, iso = iso, lens = lens, makeAndModel = makeAndModel, shutterSpeed = shutterSpeed
        )
      }

      fun Mapper(): ResponseFieldMapper<ExifData> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Here both id and searchValue are optional, unlike most ids in this query, so readInt is not
   * followed by !!.
   */
  data class Aperture(
    val __typename: String = "Aperture",
    val id: Int?,
    val searchValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Aperture.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Aperture.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Aperture.searchValue)
    }

    companion object {
      /**
       * searchValue is the response key and search_value the schema field. The query aliases it as
       * searchValue: search_value, so the JSON carries the key searchValue.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("searchValue", "search_value", null, true, null))

      /**
       * {"__typename":"Aperture","id":4,"searchValue":"f/2.8"} gives Aperture(id=4,
       * searchValue=f/2.8), and a null id gives id=null.
       */
      operator fun invoke(reader: ResponseReader): Aperture = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val searchValue = readString(RESPONSE_FIELDS[2])
        Aperture(
          __typename = __typename, id = id, searchValue = searchValue
        )
      }

      fun Mapper(): ResponseFieldMapper<Aperture> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same shape as Aperture: an optional id and an optional aliased searchValue.
   */
  data class ExposureMode(
    val __typename: String = "ExposureMode",
    val id: Int?,
    val searchValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExposureMode.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@ExposureMode.id)
      writer.writeString(RESPONSE_FIELDS[2], this@ExposureMode.searchValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("searchValue", "search_value", null, true, null))

      /**
       * Reads the aliased searchValue key, not search_value.
       */
      operator fun invoke(reader: ResponseReader): ExposureMode = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val searchValue = readString(RESPONSE_FIELDS[2])
        ExposureMode(
          __typename = __typename, id = id, searchValue = searchValue
        )
      }

      fun Mapper(): ResponseFieldMapper<ExposureMode> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same shape as Aperture, for the focal length entry.
   */
  data class FocalLength(
    val __typename: String = "FocalLength",
    val id: Int?,
    val searchValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FocalLength.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@FocalLength.id)
      writer.writeString(RESPONSE_FIELDS[2], this@FocalLength.searchValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("searchValue", "search_value", null, true, null))

      /**
       * Neither id nor searchValue throws when null. Only a missing __typename does.
       */
      operator fun invoke(reader: ResponseReader): FocalLength = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val searchValue = readString(RESPONSE_FIELDS[2])
        FocalLength(
          __typename = __typename, id = id, searchValue = searchValue
        )
      }

      fun Mapper(): ResponseFieldMapper<FocalLength> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same shape as Aperture, for the ISO entry.
   */
  data class Iso(
    val __typename: String = "Iso",
    val id: Int?,
    val searchValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Iso.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Iso.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Iso.searchValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("searchValue", "search_value", null, true, null))

      operator fun invoke(reader: ResponseReader): Iso = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val searchValue = readString(RESPONSE_FIELDS[2])
        Iso(
          __typename = __typename, id = id, searchValue = searchValue
        )
      }

      fun Mapper(): ResponseFieldMapper<Iso> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same shape as Aperture, for the lens entry.
   */
  data class Lens(
    val __typename: String = "Lens",
    val id: Int?,
    val searchValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Lens.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Lens.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Lens.searchValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("searchValue", "search_value", null, true, null))

      /**
       * Both payload fields may come back null.
       */
      operator fun invoke(reader: ResponseReader): Lens = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val searchValue = readString(RESPONSE_FIELDS[2])
        Lens(
          __typename = __typename, id = id, searchValue = searchValue
        )
      }

      fun Mapper(): ResponseFieldMapper<Lens> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same shape as Aperture, for the camera make and model entry.
   */
  data class MakeAndModel(
    val __typename: String = "MakeAndModel",
    val id: Int?,
    val searchValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MakeAndModel.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@MakeAndModel.id)
      writer.writeString(RESPONSE_FIELDS[2], this@MakeAndModel.searchValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("searchValue", "search_value", null, true, null))

      operator fun invoke(reader: ResponseReader): MakeAndModel = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val searchValue = readString(RESPONSE_FIELDS[2])
        MakeAndModel(
          __typename = __typename, id = id, searchValue = searchValue
        )
      }

      fun Mapper(): ResponseFieldMapper<MakeAndModel> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same shape as Aperture, for the shutter speed entry.
   */
  data class ShutterSpeed(
    val __typename: String = "ShutterSpeed",
    val id: Int?,
    val searchValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ShutterSpeed.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@ShutterSpeed.id)
      writer.writeString(RESPONSE_FIELDS[2], this@ShutterSpeed.searchValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("searchValue", "search_value", null, true, null))

      /**
       * The last child read by ExifData.invoke, at its index 7.
       */
      operator fun invoke(reader: ResponseReader): ShutterSpeed = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val searchValue = readString(RESPONSE_FIELDS[2])
        ShutterSpeed(
          __typename = __typename, id = id, searchValue = searchValue
        )
      }

      fun Mapper(): ResponseFieldMapper<ShutterSpeed> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The user running the query. id is optional and reads as null when the response has none.
   */
  data class Viewer(
    val __typename: String = "Viewer",
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Viewer.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Viewer.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null))

      /**
       * A null id gives Viewer(id=null), while a null __typename throws.
       */
      operator fun invoke(reader: ResponseReader): Viewer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        Viewer(
          __typename = __typename, id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Viewer> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Narrows the interface's nullable Data? return type; this override never returns null.
   */
  public object DataFieldMapper : ResponseFieldMapper<ImageSearchQuery.Data?> {
    /**
     * Delegates straight to Data.invoke, so this mapper and Data.Mapper() parse identically.
     */
    override fun map(responseReader: ResponseReader):
        ImageSearchQuery.Data = ImageSearchQuery.Data.invoke(responseReader)
  }

  /**
   * Adapts ExposureMode.invoke to Apollo's ResponseFieldMapper; holds no state between calls.
   */
  class ExposureModeMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<ImageSearchQuery.ExposureMode> {
      /**
       * Each call reads one exposureMode object from the given reader and returns a new
       * ExposureMode.
       */
      override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader) = ImageSearchQuery.ExposureMode.invoke(responseReader)
  }

  /**
   * Adapts FocalLength.invoke to Apollo's ResponseFieldMapper; holds no state between calls.
   */
  class FocalLengthMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<ImageSearchQuery.FocalLength> {
      /**
       * Each call reads one focalLength object and returns a new FocalLength, throwing like invoke
       * when __typename is null.
       */
      override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader) = ImageSearchQuery.FocalLength.invoke(responseReader)
  }

  /**
   * Adapts ImageSizes.invoke to Apollo's ResponseFieldMapper; holds no state between calls.
   */
  class ImageSizesMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<ImageSearchQuery.ImageSizes> {
      /**
       * Each call reads one imageSizes object with all ten renditions.
       */
      override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader) = ImageSearchQuery.ImageSizes.invoke(responseReader)
  }

  /**
   * Mapper form of Iso.invoke; holds no state, so instances are interchangeable.
   */
  class IsoMapper: ResponseFieldMapper<Iso> {
      /**
       * Returns a new Iso on each call, and a null __typename throws.
       */
      override fun map(responseReader: ResponseReader): Iso {
          return Iso.invoke(responseReader)
      }
  }

  /**
   * Mapper form of Lens.invoke; holds no state, so instances are interchangeable.
   */
  class LensMapper: ResponseFieldMapper<Lens> {
      /**
       * Returns a new Lens on each call, with the same null rules as Lens.invoke.
       */
      override fun map(responseReader: ResponseReader): Lens {
          return Lens.invoke(responseReader)
      }
  }

  /**
   * Adapts MakeAndModel.invoke to ResponseFieldMapper; all parsing happens in invoke.
   */
  class MakeAndModelMapper: ResponseFieldMapper<MakeAndModel> {
      /**
       * Returns a new MakeAndModel on each call, with id and searchValue allowed to be null.
       */
      override fun map(responseReader: ResponseReader): MakeAndModel {
          return MakeAndModel.invoke(responseReader)
      }
  }

  /**
   * As a Function1, this object can be passed wherever a reader lambda is expected.
   */
  object PageInfoMapper : Function1<ResponseReader, ImageSearchQuery.PageInfo> {
    /**
     * Returns a new PageInfo on each call and throws, like PageInfo.invoke, when hasNextPage is
     * null.
     */
    override fun invoke(reader: ResponseReader): ImageSearchQuery.PageInfo = ImageSearchQuery.PageInfo.invoke(reader)
  }

  /**
   * Adapts Project.invoke to ResponseFieldMapper; all parsing happens in invoke.
   */
  class ProjectMapper: ResponseFieldMapper<Project> {
      /**
       * Returns a new Project, its owners read through Owner.invoke.
       */
      override fun map(responseReader: ResponseReader): Project {
          return Project.invoke(responseReader)
      }
  }

  /**
   * Adapts Search.invoke to ResponseFieldMapper; all parsing happens in invoke.
   */
  class SearchMapper: ResponseFieldMapper<Search> {
      /**
       * Returns a new Search, and a null pageInfo throws as in Search.invoke.
       */
      override fun map(responseReader: ResponseReader): Search {
          return Search.invoke(responseReader)
      }
  }

  /**
   * Constants shared by every ImageSearchQuery instance.
   */
  companion object {
    /**
     * The same string as the operation name, and the value operationId returns.
     */
    const val OPERATION_ID: String = "ImageSearch"

    /**
     * trimMargin strips each line up to its bar, the ${'$'} templates produce the literal dollar
     * signs of the GraphQL variables, and minify collapses the whitespace. The aliases and the
     * inline fragment here must match the response keys and the type condition that the readers
     * above expect.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ImageSearch(${'$'}query: query, ${'$'}searchType: SearchType!, ${'$'}filter: SearchResultFilter, ${'$'}first: Int!, ${'$'}after: String) {
      |  search(query: ${'$'}query, type: ${'$'}searchType, filter: ${'$'}filter, first: ${'$'}first, after: ${'$'}after) {
      |    __typename pageInfo { __typename hasNextPage endCursor }
      |    nodes { __typename ... on ImageModule { __typename id
      |      project { __typename id name owners { __typename id displayName images { __typename size_50 { __typename url } } } }
      |      imageSizes { __typename size_disp { __typename url } size_fs { __typename url } size_hd { __typename url } size_max_1200 { __typename url } size_max_158 { __typename url } size_max_316 { __typename url } size_max_632 { __typename url } size_1400_opt_1 { __typename url } size_2800_opt_1 { __typename url } size_632_still { __typename url } }
      |      exifData { __typename aperture { __typename id searchValue: search_value } exposureMode { __typename id searchValue: search_value } focalLength { __typename id searchValue: search_value } iso { __typename id searchValue: search_value } lens { __typename id searchValue: search_value } makeAndModel { __typename id searchValue: search_value } shutterSpeed { __typename id searchValue: search_value } } } }
      |  }
      |  viewer { __typename id }
      |}
      """.trimMargin()
    )

    /**
     * An anonymous OperationName whose name matches the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ImageSearch"
    }
  }
}
